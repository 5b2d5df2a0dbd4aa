package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager;

/**
 * Routes each incoming message, with its reply, to one of five PigeonApiCookieManager companion
 * handlers.
 */
public final class CookieManagerMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiCookieManager manager;

    public CookieManagerMessageHandler(PigeonApiCookieManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Ids 0 to 3 map to e, a, f and c in that order. Any other value, negatives included,
        // reaches b, so changing the constructor id changes the handler that runs.
        switch (this.kind) {
            case 0:
                PigeonApiCookieManager.Companion.e(this.manager, message, reply);
                break;
            case 1:
                PigeonApiCookieManager.Companion.a(this.manager, message, reply);
                break;
            case 2:
                PigeonApiCookieManager.Companion.f(this.manager, message, reply);
                break;
            case 3:
                PigeonApiCookieManager.Companion.c(this.manager, message, reply);
                break;
            default:
                PigeonApiCookieManager.Companion.b(this.manager, message, reply);
                break;
        }
    }
}
