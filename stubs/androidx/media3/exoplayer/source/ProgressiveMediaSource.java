// Stand-in for media3's ProgressiveMediaSource (androidx.media3.exoplayer.source); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.source;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.extractor.ExtractorsFactory;

public final class ProgressiveMediaSource {
    private ProgressiveMediaSource() {
    }

    /**
     * There is no constructor or createMediaSource here, unlike media3's Factory.
     */
    public static final class Factory {
        /** Shrunk library member. */
        public static ProgressiveMediaExtractor a(ExtractorsFactory extractorsFactory, PlayerId playerId) {
            return null;
        }
    }
}
