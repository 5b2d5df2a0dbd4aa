package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient;

/**
 * Forwards a message and its reply to one of two PigeonApiWebViewClient companion handlers,
 * selected by kind.
 */
public final class WebViewClientMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiWebViewClient client;

    public WebViewClientMessageHandler(PigeonApiWebViewClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Only id 0 reaches b. Every other id, negative or larger, reaches a.
        switch (this.kind) {
            case 0:
                PigeonApiWebViewClient.Companion.b(this.client, message, reply);
                break;
            default:
                PigeonApiWebViewClient.Companion.a(this.client, message, reply);
                break;
        }
    }
}
