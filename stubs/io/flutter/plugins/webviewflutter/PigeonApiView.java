// Stand-in for the webview_flutter plug-in's PigeonApiView (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Every handler replies null and never calls api, where the plug-in's handlers pass message
 * arguments to api.
 */
public class PigeonApiView {

    public static final class Companion {

        public static void a(PigeonApiView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void b(PigeonApiView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void c(PigeonApiView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void d(PigeonApiView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void e(PigeonApiView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void f(PigeonApiView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void g(PigeonApiView api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
