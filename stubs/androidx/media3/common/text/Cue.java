// Stand-in for media3's Cue (androidx.media3.common.text); not the real library. Only reached from the app's glue.
package androidx.media3.common.text;

import android.os.Bundle;

public final class Cue {
    /**
     * Returns an empty bundle, unlike media3, which writes the cue's text and layout.
     */
    public Bundle toSerializableBundle() {
        return new Bundle();
    }
}
