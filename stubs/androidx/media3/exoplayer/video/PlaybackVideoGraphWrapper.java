// Stand-in for media3's PlaybackVideoGraphWrapper (androidx.media3.exoplayer.video); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.video;

public final class PlaybackVideoGraphWrapper {
    /** Shrunk library member. */
    public static void b(PlaybackVideoGraphWrapper wrapper) {
    }
}
