// Stand-in for media3's VideoRendererEventListener (androidx.media3.exoplayer.video); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.video;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

/**
 * Declares none of media3's callbacks, such as onVideoSizeChanged or onRenderedFirstFrame.
 */
public interface VideoRendererEventListener {
    final class EventDispatcher {
        /** Shrunk library members. */
        public static void b(EventDispatcher dispatcher, Exception error) {
        }

        public static void f(EventDispatcher dispatcher, VideoSize videoSize) {
        }

        public static void h(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
        }

        public static void i(EventDispatcher dispatcher, String decoderName) {
        }
    }
}
