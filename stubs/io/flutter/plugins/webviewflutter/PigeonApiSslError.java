// Stand-in for the webview_flutter plug-in's PigeonApiSslError (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiSslError {

    public static final class Companion {

        public static void a(PigeonApiSslError api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void b(PigeonApiSslError api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
