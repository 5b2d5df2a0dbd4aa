// Stand-in for the webview_flutter plug-in's PigeonApiWebChromeClient (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Every handler replies null and never calls api, where the plug-in's handlers pass message
 * arguments to api.
 */
public class PigeonApiWebChromeClient {

    public static final class Companion {

        public static void a(PigeonApiWebChromeClient api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void b(PigeonApiWebChromeClient api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void c(PigeonApiWebChromeClient api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void d(PigeonApiWebChromeClient api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void e(PigeonApiWebChromeClient api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void f(PigeonApiWebChromeClient api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
