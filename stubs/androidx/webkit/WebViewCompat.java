// Stand-in for the AndroidX library class WebViewCompat (only what this app's glue calls); not the real library.
package androidx.webkit;

public class WebViewCompat {
    public static <R> R a(Object p0) { return null; }
    public static <R> R b(Object p0, Object p1, Object p2) { return null; }
    public static <R> R c(Object p0, Object p1) { return null; }
    public static <R> R d(Object p0, Object p1) { return null; }
    public static interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult p0);
    }
}
