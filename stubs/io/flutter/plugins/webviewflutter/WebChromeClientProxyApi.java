// Stand-in for the webview_flutter plug-in's WebChromeClientProxyApi (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import kotlin.Unit;

public class WebChromeClientProxyApi {

    public static class WebChromeClientImpl {

        public static Object a(Object result) {
            return Unit.INSTANCE;
        }

        public static Object b(Object result) {
            return Unit.INSTANCE;
        }

        public static Object d(Object result) {
            return Unit.INSTANCE;
        }

        public static Object e(Object result) {
            return Unit.INSTANCE;
        }

        public static Object f(Object result) {
            return Unit.INSTANCE;
        }

        public static Object g(Object result) {
            return Unit.INSTANCE;
        }

        public static Object h(Object result) {
            return Unit.INSTANCE;
        }

        public static Object c(WebChromeClientImpl client, JsResult result, ResultCompat reply) {
            // Leaves result unsettled, as i and j do; the plug-in confirms or cancels the
            // JavaScript dialog from the Dart reply.
            return Unit.INSTANCE;
        }

        public static Object i(WebChromeClientImpl client, JsResult result, ResultCompat reply) {
            return Unit.INSTANCE;
        }

        public static Object j(WebChromeClientImpl client, JsPromptResult result, ResultCompat reply) {
            return Unit.INSTANCE;
        }
    }
}
