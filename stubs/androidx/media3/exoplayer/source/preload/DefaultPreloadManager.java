// Stand-in for media3's DefaultPreloadManager (androidx.media3.exoplayer.source.preload); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.source.preload;

import android.content.Context;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

/**
 * Does not extend BasePreloadManager here, unlike media3's DefaultPreloadManager.
 */
public final class DefaultPreloadManager {
    /** Shrunk library members. */
    public static void g() {
    }

    public static void h(DefaultPreloadManager manager) {
    }

    /**
     * There is no constructor or build here, unlike media3's Builder.
     */
    public static final class Builder {
        // Shrunk supplier lambdas of the library's builder.
        public static Object a(BandwidthMeter bandwidthMeter) {
            return bandwidthMeter;
        }

        public static Object b(Context context) {
            return context;
        }

        public static Object c(MediaSource.Factory factory) {
            return factory;
        }

        public static Object d(Context context) {
            return context;
        }

        public static Object e(Context context) {
            return context;
        }

        public static Object f(LoadControl loadControl) {
            return loadControl;
        }

        public static Object g(RenderersFactory factory) {
            return factory;
        }
    }
}
