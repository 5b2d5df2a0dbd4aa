// Stand-in for the AndroidX library class SystemBarStyle (only what this app's glue calls); not the real library.
package androidx.activity;

public class SystemBarStyle {
    public static class Companion {
        public static <R> R a(Object p0) { return null; }
        public static <R> R b(Object p0) { return null; }
        public static <R> R c(Object p0) { return null; }
    }
}
