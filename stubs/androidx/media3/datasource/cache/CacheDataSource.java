// Stand-in for media3's CacheDataSource (androidx.media3.datasource.cache); not the real library.
package androidx.media3.datasource.cache;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Serves a resource from the cache when the whole of it is there. Otherwise reads upstream and,
 * for a request of the whole resource, writes the bytes through to the cache, committing them on
 * close once the end was reached.
 */
public final class CacheDataSource implements DataSource {
    /** Cache read and write failures fall back to the upstream alone. */
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 2;

    private final SimpleCache cache;
    private final DataSource.Factory upstreamFactory;
    private final CacheKeyFactory cacheKeyFactory;
    private final boolean ignoreCacheOnError;
    private RandomAccessFile cachedFile;
    private long bytesRemaining;
    private DataSource upstream;
    private String key;
    private File tempFile;
    private OutputStream tempOut;
    private boolean reachedEnd;
    private Uri uri;

    private CacheDataSource(Factory factory) {
        cache = factory.cache;
        upstreamFactory = factory.upstreamFactory;
        cacheKeyFactory = factory.cacheKeyFactory;
        ignoreCacheOnError = (factory.flags & FLAG_IGNORE_CACHE_ON_ERROR) != 0;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        key = cacheKeyFactory.buildCacheKey(dataSpec);
        reachedEnd = false;
        File file = cache.getCachedFile(key);
        // Only a fully cached resource is read from disk; media3's CacheDataSource also serves
        // cached spans of a partly cached resource and fetches only the gaps upstream.
        if (file != null) {
            try {
                cachedFile = new RandomAccessFile(file, "r");
                long available = cachedFile.length() - dataSpec.position;
                if (available < 0) {
                    throw new IOException("Position out of range");
                }
                cachedFile.seek(dataSpec.position);
                bytesRemaining = dataSpec.length == C.LENGTH_UNSET ? available : Math.min(dataSpec.length, available);
                uri = dataSpec.uri;
                return bytesRemaining;
            } catch (IOException e) {
                closeCachedFile();
                if (!ignoreCacheOnError) {
                    throw e;
                }
            }
        }
        upstream = upstreamFactory.createDataSource();
        long length = upstream.open(dataSpec);
        uri = upstream.getUri();
        // Only whole-resource requests are written through; media3 caches any requested range as
        // spans.
        if (dataSpec.position == 0 && dataSpec.length == C.LENGTH_UNSET) {
            try {
                tempFile = cache.startFile(key);
                tempOut = new FileOutputStream(tempFile);
            } catch (IOException e) {
                dropTempFile();
                if (!ignoreCacheOnError) {
                    upstream.close();
                    throw e;
                }
            }
        }
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (cachedFile != null) {
            if (length == 0) {
                return 0;
            }
            if (bytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            int read = cachedFile.read(buffer, offset, (int) Math.min(length, bytesRemaining));
            if (read < 0) {
                return C.RESULT_END_OF_INPUT;
            }
            bytesRemaining -= read;
            return read;
        }
        int read = upstream.read(buffer, offset, length);
        if (read == C.RESULT_END_OF_INPUT) {
            reachedEnd = true;
        } else if (read > 0 && tempOut != null) {
            try {
                tempOut.write(buffer, offset, read);
            } catch (IOException e) {
                dropTempFile();
                if (!ignoreCacheOnError) {
                    throw e;
                }
            }
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        closeCachedFile();
        try {
            if (tempOut != null) {
                // An unfinished download is dropped whole; media3 keeps the spans it has already
                // written.
                if (reachedEnd) {
                    try {
                        tempOut.close();
                        tempOut = null;
                        cache.commitFile(key, tempFile);
                        tempFile = null;
                    } catch (IOException e) {
                        if (!ignoreCacheOnError) {
                            throw e;
                        }
                    }
                }
                dropTempFile();
            }
        } finally {
            if (upstream != null) {
                DataSource source = upstream;
                upstream = null;
                source.close();
            }
        }
    }

    private void closeCachedFile() throws IOException {
        if (cachedFile != null) {
            RandomAccessFile file = cachedFile;
            cachedFile = null;
            file.close();
        }
    }

    private void dropTempFile() {
        try {
            if (tempOut != null) {
                tempOut.close();
            }
        } catch (IOException ignored) {
        }
        tempOut = null;
        if (tempFile != null) {
            tempFile.delete();
            tempFile = null;
        }
    }

    public static final class Factory implements DataSource.Factory {
        private SimpleCache cache;
        private DataSource.Factory upstreamFactory;
        private CacheKeyFactory cacheKeyFactory = CacheKeyFactory.DEFAULT;
        private int flags;

        public Factory setCache(SimpleCache cache) {
            this.cache = cache;
            return this;
        }

        public Factory setUpstreamDataSourceFactory(DataSource.Factory upstreamFactory) {
            this.upstreamFactory = upstreamFactory;
            return this;
        }

        public Factory setCacheKeyFactory(CacheKeyFactory cacheKeyFactory) {
            this.cacheKeyFactory = cacheKeyFactory;
            return this;
        }

        /**
         * Only FLAG_IGNORE_CACHE_ON_ERROR is read; media3's other flags, such as
         * FLAG_BLOCK_ON_CACHE, have no effect here.
         */
        public Factory setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        @Override
        public CacheDataSource createDataSource() {
            return new CacheDataSource(this);
        }
    }
}
