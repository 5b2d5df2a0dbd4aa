// Stand-in for media3's DataSource (androidx.media3.datasource); not the real library.
package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {
    /** Returns the number of bytes that can be read, or C.LENGTH_UNSET when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Returns the number of bytes read, or C.RESULT_END_OF_INPUT at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    /** The uri opened, or null when not open. */
    Uri getUri();

    void close() throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
