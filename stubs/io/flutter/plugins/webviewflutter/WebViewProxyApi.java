// Stand-in for the Flutter webview plug-in class WebViewProxyApi (only what this app's glue calls); not the real plug-in.
package io.flutter.plugins.webviewflutter;

public class WebViewProxyApi {
    public static class WebViewPlatformView {
        public static <R> R a(Object p0) { return null; }
    }
}
