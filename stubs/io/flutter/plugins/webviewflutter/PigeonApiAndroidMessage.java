// Stand-in for the Flutter webview plug-in class PigeonApiAndroidMessage (only what this app's glue calls); not the real plug-in.
package io.flutter.plugins.webviewflutter;

public class PigeonApiAndroidMessage {
    public static class Companion {
        public static <R> R a(Object p0, Object p1, Object p2) { return null; }
    }
}
