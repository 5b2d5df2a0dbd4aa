// Stand-in for media3's RandomTrackSelection (androidx.media3.exoplayer.trackselection); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.trackselection;

public final class RandomTrackSelection {
    /**
     * There is no createTrackSelections here, unlike media3's Factory.
     */
    public static final class Factory {
        /** Shrunk library member. */
        public static ExoTrackSelection a(Factory factory, ExoTrackSelection.Definition definition) {
            return null;
        }
    }
}
