// Stand-in for media3's MediaController (androidx.media3.session); not the real library. Only reached from the app's glue.
package androidx.media3.session;

public class MediaController {
    /**
     * Empty here; media3 also disconnects from the session.
     */
    public void release() {
    }

    /** Shrunk library member reached from the app's glue. */
    public static void a(MediaController controller, Listener listener) {
    }

    public interface Listener {
    }
}
