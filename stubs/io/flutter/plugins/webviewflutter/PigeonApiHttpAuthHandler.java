// Stand-in for the webview_flutter plug-in's PigeonApiHttpAuthHandler (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Every handler replies null without calling api, unlike the plug-in's handlers.
 */
public class PigeonApiHttpAuthHandler {

    public static final class Companion {

        public static void a(PigeonApiHttpAuthHandler api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void b(PigeonApiHttpAuthHandler api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void c(PigeonApiHttpAuthHandler api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
