// Stand-in for the Flutter webview plug-in class WebChromeClientProxyApi (only what this app's glue calls); not the real plug-in.
package io.flutter.plugins.webviewflutter;

public class WebChromeClientProxyApi {
    public static class WebChromeClientImpl {
        public static <R> R a(Object p0) { return null; }
        public static <R> R b(Object p0) { return null; }
        public static <R> R c(Object p0, Object p1, Object p2) { return null; }
        public static <R> R d(Object p0) { return null; }
        public static <R> R e(Object p0) { return null; }
        public static <R> R f(Object p0) { return null; }
        public static <R> R g(Object p0) { return null; }
        public static <R> R h(Object p0) { return null; }
        public static <R> R i(Object p0, Object p1, Object p2) { return null; }
        public static <R> R j(Object p0, Object p1, Object p2) { return null; }
    }
}
