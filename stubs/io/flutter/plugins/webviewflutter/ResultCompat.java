// Stand-in for the webview_flutter plug-in's ResultCompat (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import kotlin.jvm.functions.Function1;

public class ResultCompat {

    public static final class Companion {

        public static Object a(Function1 callback, Object result) {
            // Calls the callback with the raw result; the plug-in wraps it in a ResultCompat
            // first.
            return callback.invoke(result);
        }
    }
}
