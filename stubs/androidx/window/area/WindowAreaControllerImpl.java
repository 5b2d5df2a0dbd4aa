// Stand-in for the AndroidX library class WindowAreaControllerImpl (only what this app's glue calls); not the real library.
package androidx.window.area;

public class WindowAreaControllerImpl {
    public static <R> R a(Object p0) { return null; }
    public static <R> R b(Object p0) { return null; }
    public static class RearDisplaySessionConsumer {
        public static <R> R a(Object p0, Object p1) { return null; }
        public static <R> R b(Object p0) { return null; }
    }
}
