// Stand-in for the webview_flutter plug-in's WebViewProxyApi (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import kotlin.Unit;

public class WebViewProxyApi {

    public static class WebViewPlatformView {

        public static Object a(Object result) {
            return Unit.INSTANCE;
        }
    }
}
