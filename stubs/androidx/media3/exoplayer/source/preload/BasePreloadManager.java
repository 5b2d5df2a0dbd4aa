// Stand-in for media3's BasePreloadManager (androidx.media3.exoplayer.source.preload); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.FlagSet;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Neither abstract nor generic here, and it has no add or invalidate, unlike media3's class.
 */
public class BasePreloadManager {
    /** Shrunk library members. */
    public static void a(BasePreloadManager manager, MediaSource source) {
    }

    public static void b(BasePreloadManager manager, MediaSource source) {
    }

    public static void c(BasePreloadManager manager, PreloadException error, MediaSource source) {
    }

    public static void d(PreloadException error, PreloadManagerListener listener) {
    }

    public static void e(MediaSource source, PreloadManagerListener listener) {
    }

    public static void f(PreloadManagerListener listener, FlagSet flags) {
    }
}
