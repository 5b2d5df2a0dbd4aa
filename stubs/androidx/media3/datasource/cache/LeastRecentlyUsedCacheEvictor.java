// Stand-in for media3's LeastRecentlyUsedCacheEvictor (androidx.media3.datasource.cache); not the real library.
package androidx.media3.datasource.cache;

import java.util.LinkedHashMap;

/** Removes the least recently used resources while the cache holds more than maxBytes. */
public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    private final long maxBytes;
    /** In access order: the first key is the least recently used. */
    private final LinkedHashMap<String, Long> sizes = new LinkedHashMap<>(16, 0.75f, true);
    private long totalBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public void onResourceAdded(SimpleCache cache, String key, long bytes) {
        Long old = sizes.put(key, bytes);
        totalBytes += bytes - (old == null ? 0 : old);
        // Eviction runs only after a resource is added; media3's evictor also makes room when a
        // write starts.
        while (totalBytes > maxBytes && !sizes.isEmpty()) {
            // removeResource calls back onResourceRemoved, which shrinks the map.
            cache.removeResource(sizes.keySet().iterator().next());
        }
    }

    @Override
    public void onResourceRemoved(SimpleCache cache, String key) {
        Long old = sizes.remove(key);
        if (old != null) {
            totalBytes -= old;
        }
    }

    @Override
    public void onResourceTouched(SimpleCache cache, String key) {
        sizes.get(key);
    }
}
