/*
 * Stream cache operations for a StreamCache receiver. Each holds the receiver's lock and returns
 * the map StreamCache.describeCache builds from the cache directory and the combined size of the
 * cache-dir and files-dir copies of the stream cache folder. Clearing first removes the legacy
 * files-dir copy. It then empties the open SimpleCache key by key or, when none is open, deletes
 * the cache directory through SimpleCache.delete. Sizes are measured after clearing, so the
 * returned status shows what remains.
 */
package com.cyronor.libs.channel;

import android.content.Context;

import androidx.media3.datasource.cache.SimpleCache;

import com.cyronor.libs.async.FailureHandler;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference whose target depends on kind: 0 reads the stream cache status,
// 1 clears the stream cache, any other value forwards a failure to its receiver.
public final class StreamCacheFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Chosen once at construction, it picks the switch branch on every invoke.
     */
    public final int kind;

    public StreamCacheFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "p0");
                StreamCache streamCache = (StreamCache) this.receiver;
                Map cacheStatus;
                // Both cache branches lock the receiver object, so a status read and a clear on
                // the same StreamCache never run at the same time.
                synchronized (streamCache) {
                    // Using the application context means the same cache and files directories are
                    // used whichever context is passed in.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNull(applicationContext);
                    File cacheDir = new File(applicationContext.getCacheDir(), "weltano_media3_stream_cache");
                    streamCache.getCache(applicationContext);
                    long cacheSize = StreamCache.directorySize(new File(applicationContext.getCacheDir(), "weltano_media3_stream_cache"));
                    // The reported size is the sum of both folders. For example, 3 MB under the
                    // cache dir plus 1 MB left in the files dir is passed as 4 MB, with the
                    // cache-dir folder as the directory.
                    cacheStatus = StreamCache.describeCache(StreamCache.directorySize(new File(applicationContext.getFilesDir(), "weltano_media3_stream_cache")) + cacheSize,
                            cacheDir);
                }
                return cacheStatus;
            }
            case 1: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "p0");
                Map cacheStatus;
                synchronized (this.receiver) {
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNull(applicationContext);
                    // Forced, so the files-dir copy is deleted even after the once-per-process
                    // cleanup has run.
                    StreamCache.removeLegacyCache(applicationContext, true);
                    File cacheDir = new File(applicationContext.getCacheDir(), "weltano_media3_stream_cache");
                    // This static field holds the currently open SimpleCache, if any, and it
                    // selects between key-by-key removal and deleting the whole directory.
                    SimpleCache simpleCache = StreamCache.cache;
                    if (simpleCache != null) {
                        Set<String> keys = simpleCache.getKeys();
                        Intrinsics.checkNotNullExpressionValue(keys, "getKeys(...)");
                        // Iterate over a copy so resources can be removed while walking the keys.
                        Iterator iterator = CollectionsKt.toList(keys).iterator();
                        while (iterator.hasNext()) {
                            simpleCache.removeResource((String) iterator.next());
                        }
                        long cacheSize = StreamCache.directorySize(new File(applicationContext.getCacheDir(), "weltano_media3_stream_cache"));
                        cacheStatus = StreamCache.describeCache(StreamCache.directorySize(new File(applicationContext.getFilesDir(), "weltano_media3_stream_cache")) + cacheSize,
                                cacheDir);
                    } else {
                        // With no open instance in StreamCache.cache, the directory is deleted
                        // together with its index records through the shared database provider.
                        SimpleCache.delete(cacheDir, DatabaseProviderHolder.instance.getProvider(applicationContext));
                        long cacheSize = StreamCache.directorySize(new File(applicationContext.getCacheDir(), "weltano_media3_stream_cache"));
                        cacheStatus = StreamCache.describeCache(StreamCache.directorySize(new File(applicationContext.getFilesDir(), "weltano_media3_stream_cache")) + cacheSize,
                                cacheDir);
                    }
                }
                return cacheStatus;
            }
            default: {
                // The receiver must be a FailureHandler and the argument a Throwable; otherwise
                // the casts throw ClassCastException.
                Throwable throwable = (Throwable) obj;
                ((FailureHandler) this.receiver).onFailure(throwable);
                return Unit.INSTANCE;
            }
        }
    }
}
