// Stand-in for the Flutter webview plug-in class PigeonApiWebResourceError (only what this app's glue calls); not the real plug-in.
package io.flutter.plugins.webviewflutter;

public class PigeonApiWebResourceError {
    public static <R> R a(Object p0, Object p1) { return null; }
}
