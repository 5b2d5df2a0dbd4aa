// Stand-in for media3's TrackSelector (androidx.media3.exoplayer.trackselection); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.trackselection;

import android.content.Context;

/**
 * Declares none of media3's abstract methods, such as selectTracks.
 */
public abstract class TrackSelector {
    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }

    public interface Factory {
        TrackSelector createTrackSelector(Context context);
    }
}
