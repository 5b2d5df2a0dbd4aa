// Stand-in for the webview_flutter plug-in's DownloadListenerProxyApi (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import kotlin.Unit;

public class DownloadListenerProxyApi {

    public static class DownloadListenerImpl {

        public static Object a(Object result) {
            return Unit.INSTANCE;
        }
    }
}
