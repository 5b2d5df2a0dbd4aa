// Stand-in for media3's DataSpec (androidx.media3.datasource); not the real library.
package androidx.media3.datasource;

import android.net.Uri;

import androidx.media3.common.C;

import java.util.Collections;
import java.util.Map;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    /** C.LENGTH_UNSET to read to the end. */
    public final long length;
    /** Cache key given by the caller, or null. */
    public final String key;
    public final Map<String, String> httpRequestHeaders;

    public DataSpec(Uri uri) {
        this(uri, 0, C.LENGTH_UNSET, null, Collections.emptyMap());
    }

    public DataSpec(Uri uri, long position, long length, String key, Map<String, String> httpRequestHeaders) {
        this.uri = uri;
        // Unchecked here; media3 rejects a negative position, or a length neither positive nor
        // C.LENGTH_UNSET.
        this.position = position;
        this.length = length;
        this.key = key;
        this.httpRequestHeaders = httpRequestHeaders;
    }
}
