// Stand-in for the webview_flutter plug-in's JavaScriptChannel (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import kotlin.Unit;

public class JavaScriptChannel {

    public static void a(JavaScriptChannel channel, String message) {
    }

    public static Object b(Object result) {
        return Unit.INSTANCE;
    }
}
