package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager;

/**
 * Sends a message and its reply to one of three PigeonApiFlutterAssetManager companion handlers.
 * The choice is fixed at construction and never changes.
 */
public final class FlutterAssetManagerMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiFlutterAssetManager assetManager;

    public FlutterAssetManagerMessageHandler(PigeonApiFlutterAssetManager assetManager, int kind) {
        this.kind = kind;
        this.assetManager = assetManager;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Id 0 picks c and id 1 picks b. Every other id, including negative ones, goes to a.
        switch (this.kind) {
            case 0:
                PigeonApiFlutterAssetManager.Companion.c(this.assetManager, message, reply);
                break;
            case 1:
                PigeonApiFlutterAssetManager.Companion.b(this.assetManager, message, reply);
                break;
            default:
                PigeonApiFlutterAssetManager.Companion.a(this.assetManager, message, reply);
                break;
        }
    }
}
