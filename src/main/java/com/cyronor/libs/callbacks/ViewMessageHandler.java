package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiView;

/**
 * Dispatches a message and its reply to one of seven PigeonApiView companion handlers. kind
 * chooses once, at construction.
 */
public final class ViewMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiView view;

    public ViewMessageHandler(PigeonApiView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Ids 0 to 5 map to g, d, b, a, c and e, which is not alphabetical. Any other id,
        // negatives included, reaches f.
        switch (this.kind) {
            case 0:
                PigeonApiView.Companion.g(this.view, message, reply);
                break;
            case 1:
                PigeonApiView.Companion.d(this.view, message, reply);
                break;
            case 2:
                PigeonApiView.Companion.b(this.view, message, reply);
                break;
            case 3:
                PigeonApiView.Companion.a(this.view, message, reply);
                break;
            case 4:
                PigeonApiView.Companion.c(this.view, message, reply);
                break;
            case 5:
                PigeonApiView.Companion.e(this.view, message, reply);
                break;
            default:
                PigeonApiView.Companion.f(this.view, message, reply);
                break;
        }
    }
}
