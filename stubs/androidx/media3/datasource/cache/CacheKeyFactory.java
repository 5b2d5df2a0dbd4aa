// Stand-in for media3's CacheKeyFactory (androidx.media3.datasource.cache); not the real library.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSpec;

public interface CacheKeyFactory {
    /** The DataSpec's own key if it has one, else its uri. */
    CacheKeyFactory DEFAULT = dataSpec -> dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();

    String buildCacheKey(DataSpec dataSpec);
}
