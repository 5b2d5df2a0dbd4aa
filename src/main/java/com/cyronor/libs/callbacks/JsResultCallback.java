/*
 * Adapts a Function1 callback so that a ResultCompat value delivered later is passed, together
 * with the stored client and JsResult, to one of two static methods on WebChromeClientImpl. The
 * kind fixed at construction picks the target, and invoke returns whatever that method returns.
 */
package com.cyronor.libs.callbacks;

import android.webkit.JsResult;

import io.flutter.plugins.webviewflutter.ResultCompat;
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi;

import kotlin.jvm.functions.Function1;

public final class JsResultCallback implements Function1 {
    // Selects which client handler receives the result.
    public final int kind;
    public final WebChromeClientProxyApi.WebChromeClientImpl client;
    public final JsResult result;

    @Override
    public final Object invoke(Object value) {
        // Kind 0 goes to i; every other value, negative ones included, falls through to c.
        switch (this.kind) {
            case 0:
                return WebChromeClientProxyApi.WebChromeClientImpl.i(this.client, this.result, (ResultCompat) value);
            default:
                return WebChromeClientProxyApi.WebChromeClientImpl.c(this.client, this.result, (ResultCompat) value);
        }
    }

    public JsResultCallback(WebChromeClientProxyApi.WebChromeClientImpl webChromeClientImpl, JsResult jsResult, int kind) {
        this.kind = kind;
        this.client = webChromeClientImpl;
        this.result = jsResult;
    }
}
