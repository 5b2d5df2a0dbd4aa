// Stand-in for the webview_flutter plug-in's PigeonApiAndroidMessage (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiAndroidMessage {

    public static final class Companion {

        public static void a(PigeonApiAndroidMessage api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
