// Stand-in for media3's Label (androidx.media3.common); not the real library. Only reached from the app's glue.
package androidx.media3.common;

import android.os.Bundle;

public final class Label {
    /**
     * Ignores the bundle and returns an empty label, unlike media3, which reads the language and
     * value from it.
     */
    public static Label fromBundle(Bundle bundle) {
        return new Label();
    }

    public Bundle toBundle() {
        return new Bundle();
    }
}
