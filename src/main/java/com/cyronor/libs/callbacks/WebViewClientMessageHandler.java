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

    public WebViewClientMessageHandler(PigeonApiWebViewClient pigeonApiWebViewClient, int i) {
        this.kind = i;
        this.client = pigeonApiWebViewClient;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Only id 0 reaches b. Every other id, negative or larger, reaches a.
        switch (this.kind) {
            case 0:
                PigeonApiWebViewClient.Companion.b(this.client, obj, reply);
                break;
            default:
                PigeonApiWebViewClient.Companion.a(this.client, obj, reply);
                break;
        }
    }
}
