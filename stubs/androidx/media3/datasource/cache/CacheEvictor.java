// Stand-in for media3's CacheEvictor (androidx.media3.datasource.cache); not the real library. SimpleCache tells it what it holds.
package androidx.media3.datasource.cache;

/**
 * media3's evictor works on spans, not whole resources.
 */
public interface CacheEvictor {
    /** A whole resource of the given size now stands under key (new or replaced). */
    void onResourceAdded(SimpleCache cache, String key, long bytes);

    void onResourceRemoved(SimpleCache cache, String key);

    /** The resource under key was read. */
    void onResourceTouched(SimpleCache cache, String key);
}
