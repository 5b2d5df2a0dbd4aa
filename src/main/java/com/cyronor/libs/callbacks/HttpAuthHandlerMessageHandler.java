package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler;

/**
 * Forwards a message and its reply to one of three PigeonApiHttpAuthHandler companion handlers.
 * The final kind chooses which one.
 */
public final class HttpAuthHandlerMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiHttpAuthHandler handler;

    public HttpAuthHandlerMessageHandler(PigeonApiHttpAuthHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Id 0 runs b and id 1 runs c. Any other value, negatives included, ends in a.
        switch (this.kind) {
            case 0:
                PigeonApiHttpAuthHandler.Companion.b(this.handler, message, reply);
                break;
            case 1:
                PigeonApiHttpAuthHandler.Companion.c(this.handler, message, reply);
                break;
            default:
                PigeonApiHttpAuthHandler.Companion.a(this.handler, message, reply);
                break;
        }
    }
}
