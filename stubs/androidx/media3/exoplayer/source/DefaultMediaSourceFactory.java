// Stand-in for media3's DefaultMediaSourceFactory (androidx.media3.exoplayer.source); not the real library.
package androidx.media3.exoplayer.source;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.io.InterruptedIOException;

/** Makes sources that read their item's uri through a data source of the given factory. */
public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    private final DataSource.Factory dataSourceFactory;

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        // Every item gets the same byte-reading source whatever its format, while media3's factory
        // picks a DASH, HLS, SmoothStreaming or progressive source by content type and reads
        // nothing at creation.
        return new MediaSource() {
            @Override
            public MediaItem getMediaItem() {
                return mediaItem;
            }

            @Override
            public long loadFully() throws IOException {
                if (mediaItem.localConfiguration == null) {
                    throw new IOException("Media item has no uri");
                }
                DataSource dataSource = dataSourceFactory.createDataSource();
                byte[] buffer = new byte[64 * 1024];
                long total = 0;
                try {
                    dataSource.open(new DataSpec(mediaItem.localConfiguration.uri));
                    while (true) {
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedIOException("Loading canceled");
                        }
                        int read = dataSource.read(buffer, 0, buffer.length);
                        if (read == C.RESULT_END_OF_INPUT) {
                            return total;
                        }
                        total += read;
                    }
                } finally {
                    dataSource.close();
                }
            }
        };
    }
}
