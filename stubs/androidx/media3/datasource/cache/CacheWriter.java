// Stand-in for media3's CacheWriter (androidx.media3.datasource.cache); not the real library. Only its listener type is used.
package androidx.media3.datasource.cache;

public final class CacheWriter {
    /**
     * Unlike media3's, this CacheWriter cannot be built.
     */
    private CacheWriter() {
    }

    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }
}
