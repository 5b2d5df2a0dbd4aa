// Stand-in for the webview_flutter plug-in's WebViewClientProxyApi (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import kotlin.Unit;

public class WebViewClientProxyApi {

    public static class WebViewClientImpl {

        public static Object a(Object result) {
            return Unit.INSTANCE;
        }

        public static Object c(Object result) {
            return Unit.INSTANCE;
        }

        public static Object d(Object result) {
            return Unit.INSTANCE;
        }

        public static Object g(Object result) {
            return Unit.INSTANCE;
        }

        public static Object o(Object result) {
            return Unit.INSTANCE;
        }

        public static Object p(Object result) {
            return Unit.INSTANCE;
        }

        public static Object q(Object result) {
            return Unit.INSTANCE;
        }

        public static Object r(Object result) {
            return Unit.INSTANCE;
        }

        public static Object t(Object result) {
            return Unit.INSTANCE;
        }

        public static Object w(Object result) {
            return Unit.INSTANCE;
        }

        public static Object x(Object result) {
            return Unit.INSTANCE;
        }

        public static Object y(Object result) {
            return Unit.INSTANCE;
        }

        public static Object A(Object result) {
            return Unit.INSTANCE;
        }

        public static Object B(Object result) {
            return Unit.INSTANCE;
        }

        public static void e(WebViewClientImpl client, WebView view, WebResourceRequest request) {
        }

        public static void s(WebViewClientImpl client, WebView view, ClientCertRequest request) {
        }
    }
}
