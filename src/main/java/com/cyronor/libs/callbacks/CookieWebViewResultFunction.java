package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import kotlin.jvm.functions.Function1;

import com.cyronor.libs.core.InstanceRef;

/**
 * Lets a reply be handed on as a one-argument function. kind fixes which API receives it.
 */
public final class CookieWebViewResultFunction implements Function1 {
    // Selects the branch taken in invoke.
    public final int kind;
    public final BasicMessageChannel.Reply reply;

    public CookieWebViewResultFunction(BasicMessageChannel.Reply reply, int kind) {
        this.kind = kind;
        this.reply = reply;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to InstanceRef, so any other type throws ClassCastException first.
        // Id 0 goes to the cookie manager and every other id to the web view.
        switch (this.kind) {
            case 0:
                return PigeonApiCookieManager.Companion.d(this.reply, (InstanceRef) obj);
            default:
                return PigeonApiWebView.Companion.s(this.reply, (InstanceRef) obj);
        }
    }
}
