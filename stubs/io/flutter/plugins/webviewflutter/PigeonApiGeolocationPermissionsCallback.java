// Stand-in for the webview_flutter plug-in's PigeonApiGeolocationPermissionsCallback (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiGeolocationPermissionsCallback {

    public static final class Companion {

        public static void a(PigeonApiGeolocationPermissionsCallback api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
