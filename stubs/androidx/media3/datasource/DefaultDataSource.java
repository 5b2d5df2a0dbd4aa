// Stand-in for media3's DefaultDataSource (androidx.media3.datasource); not the real library.
package androidx.media3.datasource;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.C;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads plain paths and file:// from disk, content:// and android.resource:// through the
 * ContentResolver, and http(s) through the upstream factory.
 */
public final class DefaultDataSource implements DataSource {
    private final Context context;
    private final DataSource.Factory httpFactory;
    private DataSource httpSource;
    private InputStream stream;
    private long bytesRemaining;
    private Uri uri;

    private DefaultDataSource(Context context, DataSource.Factory httpFactory) {
        this.context = context;
        this.httpFactory = httpFactory;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String scheme = dataSpec.uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            httpSource = httpFactory.createDataSource();
            long length = httpSource.open(dataSpec);
            uri = httpSource.getUri();
            return length;
        }
        long available;
        if (scheme == null || scheme.isEmpty() || "file".equalsIgnoreCase(scheme)) {
            String path = dataSpec.uri.getPath();
            File file = new File(path == null ? dataSpec.uri.toString() : path);
            stream = new FileInputStream(file);
            available = file.length() - dataSpec.position;
        } else if ("content".equalsIgnoreCase(scheme) || "android.resource".equalsIgnoreCase(scheme)) {
            stream = context.getContentResolver().openInputStream(dataSpec.uri);
            if (stream == null) {
                throw new FileNotFoundException("Could not open " + dataSpec.uri);
            }
            // The length is left unset here, while media3's ContentDataSource takes it from the
            // asset file descriptor when it is known.
            available = C.LENGTH_UNSET;
        } else {
            // Other schemes throw here; media3's DefaultDataSource has its own sources for asset,
            // data and udp URIs and passes any other scheme to its upstream.
            throw new IOException("Unsupported scheme: " + scheme);
        }
        uri = dataSpec.uri;
        long skipped = 0;
        while (skipped < dataSpec.position) {
            long step = stream.skip(dataSpec.position - skipped);
            if (step <= 0) {
                throw new IOException("Position out of range");
            }
            skipped += step;
        }
        if (available != C.LENGTH_UNSET && available < 0) {
            throw new IOException("Position out of range");
        }
        bytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : available;
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (httpSource != null) {
            return httpSource.read(buffer, offset, length);
        }
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        int toRead = bytesRemaining == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesRemaining);
        int read = stream.read(buffer, offset, toRead);
        if (read < 0) {
            return C.RESULT_END_OF_INPUT;
        }
        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= read;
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
        try {
            if (httpSource != null) {
                httpSource.close();
            }
            if (stream != null) {
                stream.close();
            }
        } finally {
            httpSource = null;
            stream = null;
        }
    }

    public static final class Factory implements DataSource.Factory {
        private final Context context;
        private final DataSource.Factory httpFactory;

        public Factory(Context context) {
            this(context, new DefaultHttpDataSource.Factory());
        }

        public Factory(Context context, DataSource.Factory httpFactory) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.httpFactory = httpFactory;
        }

        @Override
        public DefaultDataSource createDataSource() {
            return new DefaultDataSource(context, httpFactory);
        }
    }
}
