// Stand-in for the webview_flutter plug-in's PigeonApiCustomViewCallback (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiCustomViewCallback {

    public static final class Companion {

        public static void a(PigeonApiCustomViewCallback api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
