package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest;

/**
 * Passes a channel message and its reply to one of three PigeonApiClientCertRequest companion
 * handlers. kind picks which one, once, at construction.
 */
public final class ClientCertRequestHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiClientCertRequest request;

    public ClientCertRequestHandler(PigeonApiClientCertRequest request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Id 0 picks c and id 1 picks a. Every other id, negative ones included, falls through to
        // b.
        switch (this.kind) {
            case 0:
                PigeonApiClientCertRequest.Companion.c(this.request, message, reply);
                break;
            case 1:
                PigeonApiClientCertRequest.Companion.a(this.request, message, reply);
                break;
            default:
                PigeonApiClientCertRequest.Companion.b(this.request, message, reply);
                break;
        }
    }
}
