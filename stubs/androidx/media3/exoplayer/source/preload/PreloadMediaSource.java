// Stand-in for media3's PreloadMediaSource (androidx.media3.exoplayer.source.preload); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.Timeline;

/**
 * Does not extend WrappingMediaSource here, unlike media3's class.
 */
public final class PreloadMediaSource {
    /** Shrunk library members. */
    public static void b(PreloadMediaSource source) {
    }

    public static void c(PreloadMediaSource source) {
    }

    public static void d(PreloadMediaSource source) {
    }

    public static void e(PreloadMediaSource source, long startPositionUs) {
    }

    public static void f(PreloadMediaSource source, Timeline timeline) {
    }
}
