// Stand-in for media3's MediaBrowser (androidx.media3.session); not the real library. Only reached from the app's glue.
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class MediaBrowser extends MediaController {
    /** Shrunk library member reached from the app's glue. */
    public static void b(Consumer consumer, Listener listener) {
    }

    public interface Listener extends MediaController.Listener {
    }
}
