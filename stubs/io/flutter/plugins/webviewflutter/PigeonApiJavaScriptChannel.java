// Stand-in for the webview_flutter plug-in's PigeonApiJavaScriptChannel (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiJavaScriptChannel {

    public static final class Companion {

        public static void a(PigeonApiJavaScriptChannel api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
