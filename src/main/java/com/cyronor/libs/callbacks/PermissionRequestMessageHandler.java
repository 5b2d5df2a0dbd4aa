package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiPermissionRequest;

/**
 * Hands a message and its reply to one of two PigeonApiPermissionRequest companion handlers. The
 * choice is fixed by kind.
 */
public final class PermissionRequestMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiPermissionRequest request;

    public PermissionRequestMessageHandler(PigeonApiPermissionRequest request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Only id 0 reaches a. Every other value, including negatives, reaches b.
        switch (this.kind) {
            case 0:
                PigeonApiPermissionRequest.Companion.a(this.request, message, reply);
                break;
            default:
                PigeonApiPermissionRequest.Companion.b(this.request, message, reply);
                break;
        }
    }
}
