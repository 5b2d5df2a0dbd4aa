// Stand-in for the Flutter webview plug-in class JavaScriptChannel (only what this app's glue calls); not the real plug-in.
package io.flutter.plugins.webviewflutter;

public class JavaScriptChannel {
    public static <R> R a(Object p0, Object p1) { return null; }
    public static <R> R b(Object p0) { return null; }
}
