// Stand-in for the Flutter webview plug-in class PigeonApiWebResourceRequest (only what this app's glue calls); not the real plug-in.
package io.flutter.plugins.webviewflutter;

public class PigeonApiWebResourceRequest {
    public static <R> R a(Object p0, Object p1) { return null; }
}
