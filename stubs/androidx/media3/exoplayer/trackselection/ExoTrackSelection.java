// Stand-in for media3's ExoTrackSelection (androidx.media3.exoplayer.trackselection); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.trackselection;

public interface ExoTrackSelection {
    /**
     * media3's group, tracks and type fields are absent here.
     */
    final class Definition {
    }
}
