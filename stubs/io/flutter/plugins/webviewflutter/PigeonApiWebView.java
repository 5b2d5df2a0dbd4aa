// Stand-in for the webview_flutter plug-in's PigeonApiWebView (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

public class PigeonApiWebView {

    public static void a(Function1 callback, Object reply) {
        // Passes the raw reply to the callback unchecked, while the plug-in first turns it into a
        // success or failure Result.
        callback.invoke(reply);
    }

    public static void b(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static final class Companion {

        public static void a(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            // Every handler here ignores api and message and replies null, whereas the plug-in's
            // handlers call the api with the decoded arguments and reply with its wrapped result
            // or error.
            reply.reply(null);
        }

        public static void b(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void c(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void d(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void e(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void f(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void g(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void h(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void i(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void j(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void k(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void l(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void m(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void n(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void o(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void p(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void q(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void r(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void t(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void u(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void v(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void w(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void x(PigeonApiWebView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static Object s(BasicMessageChannel.Reply reply, Object result) {
            // Replies null whatever result holds; the plug-in replies with the wrapped success
            // value or the error.
            reply.reply(null);
            return kotlin.Unit.INSTANCE;
        }
    }
}
