// Stand-in for the webview_flutter plug-in's PigeonApiDownloadListener (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiDownloadListener {

    public static final class Companion {

        public static void a(PigeonApiDownloadListener api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
