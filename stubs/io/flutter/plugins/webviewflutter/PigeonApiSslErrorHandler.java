// Stand-in for the webview_flutter plug-in's PigeonApiSslErrorHandler (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Handlers reply null and skip api, unlike the plug-in's.
 */
public class PigeonApiSslErrorHandler {

    public static final class Companion {

        public static void a(PigeonApiSslErrorHandler api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void b(PigeonApiSslErrorHandler api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
