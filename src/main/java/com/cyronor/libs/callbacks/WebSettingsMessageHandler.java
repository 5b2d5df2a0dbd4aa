package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;

/**
 * Dispatches a message and its reply to one of seventeen PigeonApiWebSettings companion handlers.
 * The handler is chosen once by the final kind.
 */
public final class WebSettingsMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiWebSettings settings;

    public WebSettingsMessageHandler(PigeonApiWebSettings settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Ids 0 to 15 map to b, o, c, j, e, p, g, l, f, d, h, n, m, a, q and k in that order. The
        // sequence is not alphabetical, so a handler's id cannot be derived from its name.
        switch (this.kind) {
            case 0:
                PigeonApiWebSettings.Companion.b(this.settings, message, reply);
                break;
            case 1:
                PigeonApiWebSettings.Companion.o(this.settings, message, reply);
                break;
            case 2:
                PigeonApiWebSettings.Companion.c(this.settings, message, reply);
                break;
            case 3:
                PigeonApiWebSettings.Companion.j(this.settings, message, reply);
                break;
            case 4:
                PigeonApiWebSettings.Companion.e(this.settings, message, reply);
                break;
            case 5:
                PigeonApiWebSettings.Companion.p(this.settings, message, reply);
                break;
            case 6:
                PigeonApiWebSettings.Companion.g(this.settings, message, reply);
                break;
            case 7:
                PigeonApiWebSettings.Companion.l(this.settings, message, reply);
                break;
            case 8:
                PigeonApiWebSettings.Companion.f(this.settings, message, reply);
                break;
            case 9:
                PigeonApiWebSettings.Companion.d(this.settings, message, reply);
                break;
            case 10:
                PigeonApiWebSettings.Companion.h(this.settings, message, reply);
                break;
            case 11:
                PigeonApiWebSettings.Companion.n(this.settings, message, reply);
                break;
            case 12:
                PigeonApiWebSettings.Companion.m(this.settings, message, reply);
                break;
            case 13:
                PigeonApiWebSettings.Companion.a(this.settings, message, reply);
                break;
            case 14:
                PigeonApiWebSettings.Companion.q(this.settings, message, reply);
                break;
            case 15:
                PigeonApiWebSettings.Companion.k(this.settings, message, reply);
                break;
            // Any id outside 0 to 15, including negative values, reaches i. A new handler
            // therefore needs its own case, or it will never be selected.
            default:
                PigeonApiWebSettings.Companion.i(this.settings, message, reply);
                break;
        }
    }
}
