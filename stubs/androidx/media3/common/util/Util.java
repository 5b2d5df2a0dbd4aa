// Stand-in for media3's Util (androidx.media3.common.util); not the real library. Only reached from the app's glue.
package androidx.media3.common.util;

public final class Util {
    private Util() {
    }

    /** Shrunk library members; the app's event types are passed as Object. */
    public static void a(Object sink, Runnable runnable, Object value) {
    }

    public static void b(Object sink, Object event) {
    }

    public static void c(Object event, Object sink, Object listener) {
    }
}
