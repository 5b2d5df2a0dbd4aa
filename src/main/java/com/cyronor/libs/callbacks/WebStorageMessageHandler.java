package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage;

/**
 * Passes a message and its reply to one of two PigeonApiWebStorage companion handlers, selected by
 * kind.
 */
public final class WebStorageMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiWebStorage storage;

    public WebStorageMessageHandler(PigeonApiWebStorage storage, int kind) {
        this.kind = kind;
        this.storage = storage;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Id 0 runs a. Every other value, negatives included, runs b.
        switch (this.kind) {
            case 0:
                PigeonApiWebStorage.Companion.a(this.storage, message, reply);
                break;
            default:
                PigeonApiWebStorage.Companion.b(this.storage, message, reply);
                break;
        }
    }
}
