// Stand-in for the webview_flutter plug-in's PigeonApiWebStorage (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

public class PigeonApiWebStorage {

    public static void a(Function1 callback, Object reply) {
        callback.invoke(reply);
    }

    public static final class Companion {

        public static void a(PigeonApiWebStorage api, Object message, BasicMessageChannel.Reply reply) {
            // Replies null without calling api; the plug-in replies with the api's wrapped result
            // or error.
            reply.reply(null);
        }

        public static void b(PigeonApiWebStorage api, Object message, BasicMessageChannel.Reply reply) {
            reply.reply(null);
        }
    }
}
