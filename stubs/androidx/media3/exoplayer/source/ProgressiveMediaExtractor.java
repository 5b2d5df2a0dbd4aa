// Stand-in for media3's ProgressiveMediaExtractor (androidx.media3.exoplayer.source); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.source;

import androidx.media3.exoplayer.analytics.PlayerId;

/**
 * Declares none of media3's methods, such as init and read.
 */
public interface ProgressiveMediaExtractor {
    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId);
    }
}
