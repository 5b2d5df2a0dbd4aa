// Stand-in for the webview_flutter plug-in's PigeonApiWebSettings (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

public class PigeonApiWebSettings {

    public static void a(Function1 callback, Object reply) {
        // Passes the raw reply to the callback unchecked, while the plug-in first turns it into a
        // success or failure Result.
        callback.invoke(reply);
    }

    public static final class Companion {

        public static void a(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            // Every handler here ignores api and message and replies null, whereas the plug-in's
            // handlers call the api with the decoded arguments and reply with its wrapped result
            // or error.
            reply.reply(null);
        }

        public static void b(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void c(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void d(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void e(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void f(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void g(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void h(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void i(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void j(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void k(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void l(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void m(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void n(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void o(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void p(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void q(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
