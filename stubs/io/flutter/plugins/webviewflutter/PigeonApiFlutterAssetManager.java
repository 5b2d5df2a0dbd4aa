// Stand-in for the webview_flutter plug-in's PigeonApiFlutterAssetManager (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Every handler replies null without calling api, unlike the plug-in's handlers.
 */
public class PigeonApiFlutterAssetManager {

    public static final class Companion {

        public static void a(PigeonApiFlutterAssetManager api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void b(PigeonApiFlutterAssetManager api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void c(PigeonApiFlutterAssetManager api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
