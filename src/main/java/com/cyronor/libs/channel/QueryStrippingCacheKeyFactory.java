/*
 * Produces media cache keys so that URLs differing only in some query values share one cache
 * entry.
 */
package com.cyronor.libs.channel;

import android.net.Uri;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Builds cache keys without the "timestamp", "key" and "counts" query parameters,
 * but only when all three are present; otherwise the full URI is the key.
 */
@androidx.annotation.OptIn(markerClass = UnstableApi.class)
public final class QueryStrippingCacheKeyFactory implements CacheKeyFactory {
    /**
     * Stateless, so one shared instance serves every cache factory.
     */
    public static final QueryStrippingCacheKeyFactory INSTANCE = new QueryStrippingCacheKeyFactory();
    /**
     * Stored in lower case; the names in the URI are lowered before comparison.
     */
    public static final Set IGNORED_QUERY_PARAMS = new LinkedHashSet(Arrays.asList("timestamp", "key", "counts"));

    private QueryStrippingCacheKeyFactory() {
    }

    @Override
    public final String buildCacheKey(DataSpec dataSpec) {
        // An explicit key set on the DataSpec always wins over anything derived from the URI.
        String key = dataSpec.key;
        if (key != null) {
            return key;
        }
        Uri uri = dataSpec.uri;
        Set<String> names;
        // Opaque URIs such as "mailto:x" throw here and fall back to the whole URI string as the
        // key.
        try {
            names = uri.getQueryParameterNames();
        } catch (UnsupportedOperationException unsupportedException) {
            return uri.toString();
        }

        // Lower-casing means "Timestamp" or "KEY" also count toward the set of three.
        LinkedHashSet<String> lowerNames = new LinkedHashSet<>();
        for (String name : names) {
            lowerNames.add(name.toLowerCase(Locale.ROOT));
        }
        // A URI with only some of the three names, such as "timestamp" and "key", keeps its full
        // string as the key.
        if (!lowerNames.containsAll(IGNORED_QUERY_PARAMS)) {
            return uri.toString();
        }

        // Other params keep their order and repeated values. For example,
        // "v.ts?id=7&timestamp=1&key=k&counts=2" is keyed as "v.ts?id=7".
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : names) {
            if (IGNORED_QUERY_PARAMS.contains(name.toLowerCase(Locale.ROOT))) {
                continue;
            }
            List<String> values = uri.getQueryParameters(name);
            if (values.isEmpty()) {
                builder.appendQueryParameter(name, null);
                continue;
            }
            for (String value : values) {
                builder.appendQueryParameter(name, value);
            }
        }
        return builder.build().toString();
    }
}
