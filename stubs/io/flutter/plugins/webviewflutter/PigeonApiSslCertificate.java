// Stand-in for the webview_flutter plug-in's PigeonApiSslCertificate (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Every handler replies null without calling api, unlike the plug-in's handlers.
 */
public class PigeonApiSslCertificate {

    public static final class Companion {

        public static void a(PigeonApiSslCertificate api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void b(PigeonApiSslCertificate api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void c(PigeonApiSslCertificate api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void d(PigeonApiSslCertificate api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void e(PigeonApiSslCertificate api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
