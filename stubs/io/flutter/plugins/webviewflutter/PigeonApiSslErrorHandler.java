// Stand-in for the Flutter webview plug-in class PigeonApiSslErrorHandler (only what this app's glue calls); not the real plug-in.
package io.flutter.plugins.webviewflutter;

public class PigeonApiSslErrorHandler {
    public static class Companion {
        public static <R> R a(Object p0, Object p1, Object p2) { return null; }
        public static <R> R b(Object p0, Object p1, Object p2) { return null; }
    }
}
