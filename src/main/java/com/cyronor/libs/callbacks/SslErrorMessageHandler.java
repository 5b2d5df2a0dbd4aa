package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiSslError;

/**
 * Passes a message and its reply to one of two PigeonApiSslError companion handlers, chosen by
 * kind.
 */
public final class SslErrorMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiSslError sslError;

    public SslErrorMessageHandler(PigeonApiSslError sslError, int kind) {
        this.kind = kind;
        this.sslError = sslError;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Only id 0 reaches b. All other ids, negatives included, reach a.
        switch (this.kind) {
            case 0:
                PigeonApiSslError.Companion.b(this.sslError, message, reply);
                break;
            default:
                PigeonApiSslError.Companion.a(this.sslError, message, reply);
                break;
        }
    }
}
