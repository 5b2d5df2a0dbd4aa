/*
 * Stands in for many one-argument lambdas by wrapping a fixed set of helpers as a single Kotlin
 * Function1, picked by an integer selector. The selector is the only state, so two instances with
 * the same selector behave the same.
 */
package com.cyronor.libs.functions;

import android.animation.Animator;
import android.content.res.Resources;

import androidx.activity.SystemBarStyle;
import androidx.core.animation.AnimatorKt;

import com.cyronor.libs.core.InstanceRef;

import io.flutter.plugins.webviewflutter.DownloadListenerProxyApi;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.flutter.plugins.webviewflutter.WebViewProxyApi;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    /**
     * Selectors 0 and 1 take an Animator, 2 to 25 an InstanceRef and 26 to 28 a Resources, and any
     * other value tests its argument for null. An argument of another type fails with
     * ClassCastException.
     */
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return AnimatorKt.b((Animator) p0);
            case 1:
                return AnimatorKt.a((Animator) p0);
            case 2:
                return DownloadListenerProxyApi.DownloadListenerImpl.a((InstanceRef) p0);
            case 3:
                return JavaScriptChannel.b((InstanceRef) p0);
            case 4:
                return WebChromeClientProxyApi.WebChromeClientImpl.g((InstanceRef) p0);
            case 5:
                return WebChromeClientProxyApi.WebChromeClientImpl.b((InstanceRef) p0);
            case 6:
                return WebChromeClientProxyApi.WebChromeClientImpl.d((InstanceRef) p0);
            case 7:
                return WebChromeClientProxyApi.WebChromeClientImpl.h((InstanceRef) p0);
            case 8:
                return WebChromeClientProxyApi.WebChromeClientImpl.a((InstanceRef) p0);
            case 9:
                return WebChromeClientProxyApi.WebChromeClientImpl.e((InstanceRef) p0);
            case 10:
                return WebChromeClientProxyApi.WebChromeClientImpl.f((InstanceRef) p0);
            case 11:
                return WebViewClientProxyApi.WebViewClientImpl.q((InstanceRef) p0);
            case 12:
                return WebViewClientProxyApi.WebViewClientImpl.c((InstanceRef) p0);
            case 13:
                return WebViewClientProxyApi.WebViewClientImpl.a((InstanceRef) p0);
            case 14:
                return WebViewClientProxyApi.WebViewClientImpl.y((InstanceRef) p0);
            case 15:
                return WebViewClientProxyApi.WebViewClientImpl.r((InstanceRef) p0);
            case 16:
                return WebViewClientProxyApi.WebViewClientImpl.o((InstanceRef) p0);
            case 17:
                return WebViewClientProxyApi.WebViewClientImpl.t((InstanceRef) p0);
            case 18:
                return WebViewClientProxyApi.WebViewClientImpl.x((InstanceRef) p0);
            case 19:
                return WebViewClientProxyApi.WebViewClientImpl.g((InstanceRef) p0);
            case 20:
                return WebViewClientProxyApi.WebViewClientImpl.d((InstanceRef) p0);
            case 21:
                return WebViewClientProxyApi.WebViewClientImpl.B((InstanceRef) p0);
            case 22:
                return WebViewClientProxyApi.WebViewClientImpl.w((InstanceRef) p0);
            case 23:
                return WebViewClientProxyApi.WebViewClientImpl.p((InstanceRef) p0);
            case 24:
                return WebViewClientProxyApi.WebViewClientImpl.A((InstanceRef) p0);
            case 25:
                return WebViewProxyApi.WebViewPlatformView.a((InstanceRef) p0);
            case 26:
                return SystemBarStyle.Companion.b((Resources) p0);
            case 27:
                return SystemBarStyle.Companion.c((Resources) p0);
            case 28:
                return SystemBarStyle.Companion.a((Resources) p0);
            default:
                // Fallback for any unlisted selector: it calls no helper and returns a boxed
                // Boolean that is true only when the argument is null.
                return p0 == null;
        }
    }
}
