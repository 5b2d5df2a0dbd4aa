// Stand-in for media3's HttpDataSource (androidx.media3.datasource); not the real library.
package androidx.media3.datasource;

import java.io.IOException;

public interface HttpDataSource extends DataSource {
    /** The server answered with a status outside 2xx. */
    final class InvalidResponseCodeException extends IOException {
        /**
         * media3's version extends HttpDataSourceException and also keeps headers and body.
         */
        public final int responseCode;

        public InvalidResponseCodeException(int responseCode, String responseMessage) {
            super("Response code: " + responseCode + (responseMessage == null ? "" : " " + responseMessage));
            this.responseCode = responseCode;
        }
    }
}
