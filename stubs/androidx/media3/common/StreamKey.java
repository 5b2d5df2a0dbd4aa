// Stand-in for media3's StreamKey (androidx.media3.common); not the real library. Only reached from the app's glue.
package androidx.media3.common;

import android.os.Bundle;

public final class StreamKey {
    /**
     * Ignores the bundle, unlike media3, which reads the period, group and stream indexes from it.
     */
    public static StreamKey fromBundle(Bundle bundle) {
        return new StreamKey();
    }

    public Bundle toBundle() {
        return new Bundle();
    }
}
