// Stand-in for media3's DefaultHttpDataSource (androidx.media3.datasource); not the real library. Reads with HttpURLConnection.
package androidx.media3.datasource;

import android.net.Uri;

import androidx.media3.common.C;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class DefaultHttpDataSource implements HttpDataSource {
    private static final int MAX_REDIRECTS = 20;

    private final String userAgent;
    private final Map<String, String> requestProperties;
    private final boolean allowCrossProtocolRedirects;
    private final int connectTimeoutMs;
    private final int readTimeoutMs;
    private HttpURLConnection connection;
    private InputStream stream;
    private Uri uri;
    private long bytesRemaining;

    private DefaultHttpDataSource(Factory factory) {
        userAgent = factory.userAgent;
        requestProperties = new HashMap<>(factory.requestProperties);
        allowCrossProtocolRedirects = factory.allowCrossProtocolRedirects;
        connectTimeoutMs = factory.connectTimeoutMs;
        readTimeoutMs = factory.readTimeoutMs;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        URL url = new URL(dataSpec.uri.toString());
        // Redirects are followed here so that a switch between http and https can be allowed.
        for (int redirects = 0; ; redirects++) {
            connection = (HttpURLConnection) url.openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            for (Map.Entry<String, String> header : requestProperties.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // No Accept-Encoding header is set; media3's DefaultHttpDataSource sends identity, or
            // gzip when that is allowed.
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
                connection.setRequestProperty("Range", "bytes=" + dataSpec.position + "-" + end);
            }
            // Connection failures come out as plain IOExceptions; media3 wraps them in
            // HttpDataSourceException.
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            // Codes 305 and 306 are followed too; media3 follows only 300 to 303, 307 and 308.
            if (code >= 300 && code <= 308 && code != 304 && location != null) {
                connection.disconnect();
                URL next = new URL(url, location);
                if (redirects >= MAX_REDIRECTS) {
                    throw new IOException("Too many redirects");
                }
                if (!allowCrossProtocolRedirects && !next.getProtocol().equals(url.getProtocol())) {
                    throw new IOException("Cross-protocol redirect from " + url + " to " + next);
                }
                url = next;
                continue;
            }
            // A 416 always throws here; media3 returns an empty read when the position equals the
            // resource length given by Content-Range.
            if (code < 200 || code > 299) {
                String message = connection.getResponseMessage();
                closeConnection();
                throw new InvalidResponseCodeException(code, message);
            }
            uri = Uri.parse(url.toString());
            stream = connection.getInputStream();
            long contentLength = connection.getContentLengthLong();
            // A server that ignores the Range header answers 200 with the whole body.
            if (code == 200 && dataSpec.position > 0) {
                long skipped = stream.skip(dataSpec.position);
                if (skipped != dataSpec.position) {
                    throw new IOException("Position out of range");
                }
                if (contentLength >= 0) {
                    contentLength -= dataSpec.position;
                }
            }
            bytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : contentLength >= 0 ? contentLength : C.LENGTH_UNSET;
            return bytesRemaining;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        int toRead = bytesRemaining == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesRemaining);
        int read = stream.read(buffer, offset, toRead);
        if (read < 0) {
            if (bytesRemaining != C.LENGTH_UNSET) {
                throw new IOException("Stream ended " + bytesRemaining + " bytes early");
            }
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
        closeConnection();
    }

    private void closeConnection() throws IOException {
        try {
            if (stream != null) {
                stream.close();
            }
        } finally {
            stream = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
    }

    public static final class Factory implements DataSource.Factory {
        private String userAgent;
        private final Map<String, String> requestProperties = new HashMap<>();
        private boolean allowCrossProtocolRedirects;
        private int connectTimeoutMs = 8_000;
        private int readTimeoutMs = 8_000;

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            requestProperties.clear();
            requestProperties.putAll(properties);
            return this;
        }

        public Factory setAllowCrossProtocolRedirects(boolean allow) {
            allowCrossProtocolRedirects = allow;
            return this;
        }

        public Factory setConnectTimeoutMs(int connectTimeoutMs) {
            this.connectTimeoutMs = connectTimeoutMs;
            return this;
        }

        public Factory setReadTimeoutMs(int readTimeoutMs) {
            this.readTimeoutMs = readTimeoutMs;
            return this;
        }

        @Override
        public DefaultHttpDataSource createDataSource() {
            return new DefaultHttpDataSource(this);
        }
    }
}
