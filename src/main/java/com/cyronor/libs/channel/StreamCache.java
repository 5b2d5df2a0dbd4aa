/*
 * Manages a single size-limited Media3 SimpleCache for streamed media in the app's cache
 * directory. The first getCache call deletes an older copy of the cache from the files directory.
 * It then opens the cache with the shared database provider and keeps it in a static field for
 * later calls. directorySize measures the folder, and scheduleTrimIfNeeded uses it to decide
 * whether to open the cache in the background so its evictor can shrink it.
 */
package com.cyronor.libs.channel;

import android.content.Context;
import android.util.Log;

import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import com.cyronor.libs.collections.MapUtils;
import com.cyronor.libs.core.EventField;

import java.io.File;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class StreamCache {
    /**
     * Stays null until a getCache call succeeds; a failed attempt leaves it null, so the next call
     * tries again.
     */
    public static SimpleCache cache;
    /**
     * Set before the legacy folder is checked, so cleanup runs at most once per process unless
     * force is true, even when deletion fails.
     */
    public static boolean cleanupDone;
    public static final StreamCache instance = new StreamCache();

    public final synchronized SimpleCache getCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SimpleCache existing = StreamCache.cache;
        if (existing != null) {
            return existing;
        }
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNull(appContext);
        StreamCache.removeLegacyCache(appContext, false);
        File directory = new File(appContext.getCacheDir(), "weltano_media3_stream_cache");
        SimpleCache created = null;
        try {
            // Least-recently-used eviction, capped at 256 MiB.
            created = new SimpleCache(directory, new LeastRecentlyUsedCacheEvictor(268435456L), DatabaseProviderHolder.instance.getProvider(appContext));
            created.checkInitialization();
            StreamCache.cache = created;
            return created;
        } catch (Exception error) {
            // A cache that was built but failed initialization is released before null is
            // returned, so callers must handle a null cache.
            if (created != null) {
                created.release();
            }
            Log.e("SoraniMedia3Cache", "Unable to initialize optional streaming cache", error);
            return null;
        }
    }

    public static void removeLegacyCache(Context context, boolean force) {
        if (!StreamCache.cleanupDone || force) {
            StreamCache.cleanupDone = true;
            File legacyCache = new File(context.getFilesDir(), "weltano_media3_stream_cache");
            if (legacyCache.exists()) {
                try {
                    // The shared database provider is passed so the cache's stored records are
                    // removed along with its files; the exists check afterward only logs
                    // survivors.
                    SimpleCache.delete(legacyCache, DatabaseProviderHolder.instance.getProvider(context));
                    if (legacyCache.exists()) {
                        Log.w("SoraniMedia3Cache", "Legacy streaming cache remains after cleanup");
                    }
                } catch (Exception error) {
                    Log.e("SoraniMedia3Cache", "Unable to remove legacy streaming cache", error);
                }
            }
        }
    }

    public static long directorySize(File directory) {
        if (!directory.exists()) {
            return 0L;
        }
        if (directory.isFile()) {
            long fileLength = directory.length();
            // Negative lengths count as 0, as do folders where listFiles returns null; subfolders
            // are summed recursively.
            return fileLength < 0L ? 0L : fileLength;
        }
        File[] entries = directory.listFiles();
        if (entries == null) {
            return 0L;
        }
        long total = 0L;
        for (File entry : entries) {
            total += StreamCache.directorySize(entry);
        }
        return total;
    }

    public static Map streamingCacheInfo(Context context) {
        // Delegates to a StreamCacheFunction built with selector 0 and casts its result to a map;
        // clearStreamingCache differs only in using selector 1.
        return (Map) new StreamCacheFunction(1, instance, StreamCache.class, "streamingCacheInfo", "streamingCacheInfo(Landroid/content/Context;)Ljava/util/Map;", 0, 0).invoke(context);
    }

    public static Map clearStreamingCache(Context context) {
        return (Map) new StreamCacheFunction(1, instance, StreamCache.class, "clearStreamingCache", "clearStreamingCache(Landroid/content/Context;)Ljava/util/Map;", 0, 1).invoke(context);
    }

    /**
     * Returns whether the folder is over the 256 MiB cap. If so, the cache is opened on a
     * background thread, and its least-recently-used evictor removes the oldest entries.
     */
    public static boolean scheduleTrimIfNeeded(Context context) {
        Context appContext = context.getApplicationContext();
        // Strictly greater than the cap, so a folder of exactly 268435456 bytes returns false and
        // starts no thread.
        boolean needed = StreamCache.directorySize(new File(appContext.getCacheDir(), "weltano_media3_stream_cache")) > 268435456L;
        if (needed) {
            new Thread(() -> {
                synchronized (instance) {
                    instance.getCache(appContext);
                }
            }, "WeltanoStreamCacheTrim").start();
        }
        return needed;
    }

    public static Map describeCache(long directorySizeBytes, File directory) {
        // A negative size is reported as 0, next to the folder's absolute path under
        // directoryPath.
        long clampedSize = directorySizeBytes < 0L ? 0L : directorySizeBytes;
        return MapUtils.mapOf(new EventField[] {
                new EventField("sizeBytes", clampedSize),
                new EventField("directoryPath", directory.getAbsolutePath())
        });
    }
}
