// Stand-in for the webview_flutter plug-in's PigeonApiClientCertRequest (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Every handler replies null without calling api, unlike the plug-in's handlers.
 */
public class PigeonApiClientCertRequest {

    public static final class Companion {

        public static void a(PigeonApiClientCertRequest api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void b(PigeonApiClientCertRequest api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void c(PigeonApiClientCertRequest api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
