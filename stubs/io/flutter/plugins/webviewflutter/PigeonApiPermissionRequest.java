// Stand-in for the webview_flutter plug-in's PigeonApiPermissionRequest (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Handlers reply null and skip api, unlike the plug-in's.
 */
public class PigeonApiPermissionRequest {

    public static final class Companion {

        public static void a(PigeonApiPermissionRequest api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }

        public static void b(PigeonApiPermissionRequest api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
