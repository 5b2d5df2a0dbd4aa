// Stand-in for media3's AudioRendererEventListener (androidx.media3.exoplayer.audio); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.audio;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

/**
 * Declares none of media3's callbacks, such as onAudioEnabled.
 */
public interface AudioRendererEventListener {
    final class EventDispatcher {
        /** Shrunk library members. */
        public static void e(EventDispatcher dispatcher, long positionUs) {
        }

        public static void h(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
        }
    }
}
