// Stand-in for media3's MediaSource (androidx.media3.exoplayer.source); not the real library.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

import java.io.IOException;

/**
 * media3's prepareSource, createPeriod and releaseSource are absent here.
 */
public interface MediaSource {
    MediaItem getMediaItem();

    /**
     * Stand-in member: opens the item and reads it through to the end, returning the number of
     * bytes read. Stops with an InterruptedIOException when the calling thread is interrupted.
     */
    long loadFully() throws IOException;

    interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);
    }
}
