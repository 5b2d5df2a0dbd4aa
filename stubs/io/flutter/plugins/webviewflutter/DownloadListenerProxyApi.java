// Stand-in for the Flutter webview plug-in class DownloadListenerProxyApi (only what this app's glue calls); not the real plug-in.
package io.flutter.plugins.webviewflutter;

public class DownloadListenerProxyApi {
    public static class DownloadListenerImpl {
        public static <R> R a(Object p0) { return null; }
    }
}
