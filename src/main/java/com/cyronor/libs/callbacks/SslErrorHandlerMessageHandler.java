package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiSslErrorHandler;

/**
 * Passes a message and its reply to one of two PigeonApiSslErrorHandler companion handlers. The
 * choice is fixed per instance by kind.
 */
public final class SslErrorHandlerMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiSslErrorHandler handler;

    public SslErrorHandlerMessageHandler(PigeonApiSslErrorHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Id 0 runs b. Every other value, including negatives, runs a.
        switch (this.kind) {
            case 0:
                PigeonApiSslErrorHandler.Companion.b(this.handler, message, reply);
                break;
            default:
                PigeonApiSslErrorHandler.Companion.a(this.handler, message, reply);
                break;
        }
    }
}
