// Stand-in for media3's BackgroundThreadStateHandler (androidx.media3.common.util); not the real library. Only reached from the app's glue.
package androidx.media3.common.util;

public final class BackgroundThreadStateHandler {
    /** Shrunk library member; the app's callback type is passed as Object. */
    public static void a(BackgroundThreadStateHandler handler, Object callback) {
    }
}
