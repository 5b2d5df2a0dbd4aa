// Stand-in for media3's TrackGroupArray (androidx.media3.exoplayer.source); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.source;

import android.os.Bundle;

public final class TrackGroupArray {
    /**
     * Ignores the bundle, while media3 restores the groups it holds.
     */
    public static TrackGroupArray fromBundle(Bundle bundle) {
        return new TrackGroupArray();
    }

    public Bundle toBundle() {
        return new Bundle();
    }
}
