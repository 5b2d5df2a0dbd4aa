// Stand-in for the webview_flutter plug-in's PigeonApiWebViewPoint (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import kotlin.jvm.functions.Function1;

public class PigeonApiWebViewPoint {

    public static void a(Function1 callback, Object reply) {
        callback.invoke(reply);
    }
}
