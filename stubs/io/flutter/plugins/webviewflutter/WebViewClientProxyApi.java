// Stand-in for the Flutter webview plug-in class WebViewClientProxyApi (only what this app's glue calls); not the real plug-in.
package io.flutter.plugins.webviewflutter;

public class WebViewClientProxyApi {
    public static class WebViewClientImpl {
        public static <R> R A(Object p0) { return null; }
        public static <R> R B(Object p0) { return null; }
        public static <R> R a(Object p0) { return null; }
        public static <R> R c(Object p0) { return null; }
        public static <R> R d(Object p0) { return null; }
        public static <R> R e(Object p0, Object p1, Object p2) { return null; }
        public static <R> R g(Object p0) { return null; }
        public static <R> R o(Object p0) { return null; }
        public static <R> R p(Object p0) { return null; }
        public static <R> R q(Object p0) { return null; }
        public static <R> R r(Object p0) { return null; }
        public static <R> R s(Object p0, Object p1, Object p2) { return null; }
        public static <R> R t(Object p0) { return null; }
        public static <R> R w(Object p0) { return null; }
        public static <R> R x(Object p0) { return null; }
        public static <R> R y(Object p0) { return null; }
    }
}
