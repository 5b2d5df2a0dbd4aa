// Stand-in for the AndroidX library class ResourcesCompat (only what this app's glue calls); not the real library.
package androidx.core.content.res;

public class ResourcesCompat {
    public static class FontCallback {
        public static <R> R a(Object p0, Object p1) { return null; }
    }
}
