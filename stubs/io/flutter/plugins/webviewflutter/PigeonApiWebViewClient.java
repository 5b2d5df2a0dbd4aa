// Stand-in for the webview_flutter plug-in's PigeonApiWebViewClient (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

public class PigeonApiWebViewClient {

    public static void a(Function1 callback, Object reply) {
        // Passes the raw reply to the callback unchecked, while the plug-in first turns it into a
        // success or failure Result.
        callback.invoke(reply);
    }

    public static void b(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void c(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void d(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void e(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void f(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void g(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void h(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void i(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void j(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void k(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void l(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void m(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void n(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void o(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void p(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static void q(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static final class Companion {

        public static void a(PigeonApiWebViewClient api, Object message, BasicMessageChannel.Reply reply) {
            // Both handlers ignore api and message and reply null, whereas the plug-in's handlers
            // call the api and reply with its wrapped result or error.
            reply.reply(null);
        }

        public static void b(PigeonApiWebViewClient api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
