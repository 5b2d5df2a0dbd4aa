// Stand-in for the Flutter webview plug-in class PigeonApiWebViewClient (only what this app's glue calls); not the real plug-in.
package io.flutter.plugins.webviewflutter;

public class PigeonApiWebViewClient {
    public static <R> R a(Object p0, Object p1) { return null; }
    public static <R> R b(Object p0, Object p1) { return null; }
    public static <R> R c(Object p0, Object p1) { return null; }
    public static <R> R d(Object p0, Object p1) { return null; }
    public static <R> R e(Object p0, Object p1) { return null; }
    public static <R> R f(Object p0, Object p1) { return null; }
    public static <R> R g(Object p0, Object p1) { return null; }
    public static <R> R h(Object p0, Object p1) { return null; }
    public static <R> R i(Object p0, Object p1) { return null; }
    public static <R> R j(Object p0, Object p1) { return null; }
    public static <R> R k(Object p0, Object p1) { return null; }
    public static <R> R l(Object p0, Object p1) { return null; }
    public static <R> R m(Object p0, Object p1) { return null; }
    public static <R> R n(Object p0, Object p1) { return null; }
    public static <R> R o(Object p0, Object p1) { return null; }
    public static <R> R p(Object p0, Object p1) { return null; }
    public static <R> R q(Object p0, Object p1) { return null; }
    public static class Companion {
        public static <R> R a(Object p0, Object p1, Object p2) { return null; }
        public static <R> R b(Object p0, Object p1, Object p2) { return null; }
    }
}
