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

    public PermissionRequestMessageHandler(PigeonApiPermissionRequest pigeonApiPermissionRequest, int i) {
        this.kind = i;
        this.request = pigeonApiPermissionRequest;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Only id 0 reaches a. Every other value, including negatives, reaches b.
        switch (this.kind) {
            case 0:
                PigeonApiPermissionRequest.Companion.a(this.request, obj, reply);
                break;
            default:
                PigeonApiPermissionRequest.Companion.b(this.request, obj, reply);
                break;
        }
    }
}
