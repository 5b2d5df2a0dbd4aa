package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient;

/**
 * Dispatches a message and its reply to one of six PigeonApiWebChromeClient companion handlers.
 * The handler is fixed by kind.
 */
public final class WebChromeClientMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiWebChromeClient client;

    public WebChromeClientMessageHandler(PigeonApiWebChromeClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Ids 0 to 4 map to e, c, f, a and b, so the id cannot be read off the handler name. All
        // other ids go to d.
        switch (this.kind) {
            case 0:
                PigeonApiWebChromeClient.Companion.e(this.client, message, reply);
                break;
            case 1:
                PigeonApiWebChromeClient.Companion.c(this.client, message, reply);
                break;
            case 2:
                PigeonApiWebChromeClient.Companion.f(this.client, message, reply);
                break;
            case 3:
                PigeonApiWebChromeClient.Companion.a(this.client, message, reply);
                break;
            case 4:
                PigeonApiWebChromeClient.Companion.b(this.client, message, reply);
                break;
            default:
                PigeonApiWebChromeClient.Companion.d(this.client, message, reply);
                break;
        }
    }
}
