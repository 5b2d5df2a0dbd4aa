package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

/**
 * Dispatches a message and its reply to one of twenty-three PigeonApiWebView companion handlers,
 * chosen by kind at construction.
 */
public final class WebViewMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiWebView view;

    public WebViewMessageHandler(PigeonApiWebView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Ids 0 to 21 map to c, t, d, l, f, j, e, v, q, h, k, m, b, g, u, w, x, o, r, p, a and n.
        // The order follows no alphabet, so keep each case paired with its id when editing.
        switch (this.kind) {
            case 0:
                PigeonApiWebView.Companion.c(this.view, message, reply);
                break;
            case 1:
                PigeonApiWebView.Companion.t(this.view, message, reply);
                break;
            case 2:
                PigeonApiWebView.Companion.d(this.view, message, reply);
                break;
            case 3:
                PigeonApiWebView.Companion.l(this.view, message, reply);
                break;
            case 4:
                PigeonApiWebView.Companion.f(this.view, message, reply);
                break;
            case 5:
                PigeonApiWebView.Companion.j(this.view, message, reply);
                break;
            case 6:
                PigeonApiWebView.Companion.e(this.view, message, reply);
                break;
            case 7:
                PigeonApiWebView.Companion.v(this.view, message, reply);
                break;
            case 8:
                PigeonApiWebView.Companion.q(this.view, message, reply);
                break;
            case 9:
                PigeonApiWebView.Companion.h(this.view, message, reply);
                break;
            case 10:
                PigeonApiWebView.Companion.k(this.view, message, reply);
                break;
            case 11:
                PigeonApiWebView.Companion.m(this.view, message, reply);
                break;
            case 12:
                PigeonApiWebView.Companion.b(this.view, message, reply);
                break;
            case 13:
                PigeonApiWebView.Companion.g(this.view, message, reply);
                break;
            case 14:
                PigeonApiWebView.Companion.u(this.view, message, reply);
                break;
            case 15:
                PigeonApiWebView.Companion.w(this.view, message, reply);
                break;
            case 16:
                PigeonApiWebView.Companion.x(this.view, message, reply);
                break;
            case 17:
                PigeonApiWebView.Companion.o(this.view, message, reply);
                break;
            case 18:
                PigeonApiWebView.Companion.r(this.view, message, reply);
                break;
            case 19:
                PigeonApiWebView.Companion.p(this.view, message, reply);
                break;
            case 20:
                PigeonApiWebView.Companion.a(this.view, message, reply);
                break;
            case 21:
                PigeonApiWebView.Companion.n(this.view, message, reply);
                break;
            // Ids outside 0 to 21, negative ones included, reach i. The companion's s is not among
            // these handlers; CookieWebViewResultFunction reaches it with a reply and an
            // InstanceRef instead.
            default:
                PigeonApiWebView.Companion.i(this.view, message, reply);
                break;
        }
    }
}
