// Stand-in for the webview_flutter plug-in's PigeonApiSslCertificateDName (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Every handler replies null without calling api, unlike the plug-in's handlers.
 */
public class PigeonApiSslCertificateDName {

    public static final class Companion {

        public static void a(PigeonApiSslCertificateDName api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void b(PigeonApiSslCertificateDName api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void c(PigeonApiSslCertificateDName api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void d(PigeonApiSslCertificateDName api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
