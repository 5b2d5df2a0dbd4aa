// Stand-in for the webview_flutter plug-in's PigeonApiCookieManager (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Every method replies null, and none calls api or passes on result; the plug-in's handlers call
 * api.
 */
public class PigeonApiCookieManager {

    public static final class Companion {

        public static void a(PigeonApiCookieManager api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void b(PigeonApiCookieManager api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void c(PigeonApiCookieManager api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void e(PigeonApiCookieManager api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void f(PigeonApiCookieManager api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static Object d(BasicMessageChannel.Reply reply, Object result) {
            reply.reply(null);
            return kotlin.Unit.INSTANCE;
        }
    }
}
