// Stand-in for the Flutter webview plug-in class ResultCompat (only what this app's glue calls); not the real plug-in.
package io.flutter.plugins.webviewflutter;

public class ResultCompat {
    public static class Companion {
        public static <R> R a(Object p0, Object p1) { return null; }
    }
}
