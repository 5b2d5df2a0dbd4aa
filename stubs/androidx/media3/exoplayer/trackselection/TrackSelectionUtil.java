// Stand-in for media3's TrackSelectionUtil (androidx.media3.exoplayer.trackselection); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.trackselection;

/**
 * None of media3's static helpers, such as createTrackSelectionsForDefinitions, exist here.
 */
public final class TrackSelectionUtil {
    private TrackSelectionUtil() {
    }

    public interface AdaptiveTrackSelectionFactory {
        ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition);
    }
}
