package com.cyronor.libs.callbacks;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiWebResourceError;
import io.flutter.plugins.webviewflutter.PigeonApiWebResourceErrorCompat;
import io.flutter.plugins.webviewflutter.PigeonApiWebResourceRequest;
import io.flutter.plugins.webviewflutter.PigeonApiWebResourceResponse;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettingsCompat;
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient;
import io.flutter.plugins.webviewflutter.PigeonApiWebViewFeature;
import io.flutter.plugins.webviewflutter.PigeonApiWebViewPoint;
import io.flutter.plugins.webviewflutter.PigeonApiX509Certificate;

import kotlin.jvm.functions.Function1;

/**
 * Serves as both a channel reply and an activity-result callback around one Function1. Only reply
 * reads kind. Activity results are forwarded the same way whatever the id.
 */
public final class PigeonReplyAdapter implements BasicMessageChannel.Reply, ActivityResultCallback {
    // Selects the branch taken in reply.
    public final int kind;
    public final Function1 callback;

    public PigeonReplyAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // kind is not consulted here, so every instance hands its result straight to the
        // wrapped callback.
        ActivityResultCallerKt.a(this.callback, obj);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.Reply
    public void reply(Object obj) {
        // Each id names the API whose static helper receives the callback and the raw reply
        // object. Ids 0 to 6 cover web resource error, error compat, request, response, settings,
        // settings compat and storage.
        switch (this.kind) {
            case 0:
                PigeonApiWebResourceError.a(this.callback, obj);
                break;
            case 1:
                PigeonApiWebResourceErrorCompat.a(this.callback, obj);
                break;
            case 2:
                PigeonApiWebResourceRequest.a(this.callback, obj);
                break;
            case 3:
                PigeonApiWebResourceResponse.a(this.callback, obj);
                break;
            case 4:
                PigeonApiWebSettings.a(this.callback, obj);
                break;
            case 5:
                PigeonApiWebSettingsCompat.a(this.callback, obj);
                break;
            case 6:
                PigeonApiWebStorage.a(this.callback, obj);
                break;
            // Ids 7 and 8 both target PigeonApiWebView, through a and b respectively.
            case 7:
                PigeonApiWebView.a(this.callback, obj);
                break;
            case 8:
                PigeonApiWebView.b(this.callback, obj);
                break;
            // Ids 9 to 25 all target PigeonApiWebViewClient, across seventeen helpers in
            // non-alphabetical order. The id alone picks the helper, so renumbering shifts every
            // reply after it.
            case 9:
                PigeonApiWebViewClient.p(this.callback, obj);
                break;
            case 10:
                PigeonApiWebViewClient.q(this.callback, obj);
                break;
            case 11:
                PigeonApiWebViewClient.j(this.callback, obj);
                break;
            case 12:
                PigeonApiWebViewClient.c(this.callback, obj);
                break;
            case 13:
                PigeonApiWebViewClient.e(this.callback, obj);
                break;
            case 14:
                PigeonApiWebViewClient.l(this.callback, obj);
                break;
            case 15:
                PigeonApiWebViewClient.o(this.callback, obj);
                break;
            case 16:
                PigeonApiWebViewClient.k(this.callback, obj);
                break;
            case 17:
                PigeonApiWebViewClient.b(this.callback, obj);
                break;
            case 18:
                PigeonApiWebViewClient.m(this.callback, obj);
                break;
            case 19:
                PigeonApiWebViewClient.i(this.callback, obj);
                break;
            case 20:
                PigeonApiWebViewClient.n(this.callback, obj);
                break;
            case 21:
                PigeonApiWebViewClient.f(this.callback, obj);
                break;
            case 22:
                PigeonApiWebViewClient.a(this.callback, obj);
                break;
            case 23:
                PigeonApiWebViewClient.h(this.callback, obj);
                break;
            case 24:
                PigeonApiWebViewClient.g(this.callback, obj);
                break;
            case 25:
                PigeonApiWebViewClient.d(this.callback, obj);
                break;
            case 26:
                PigeonApiWebViewFeature.a(this.callback, obj);
                break;
            case 27:
                PigeonApiWebViewPoint.a(this.callback, obj);
                break;
            // Ids 26 and 27 go to feature and point. Every id above 27 or below 0 lands on
            // PigeonApiX509Certificate.
            default:
                PigeonApiX509Certificate.a(this.callback, obj);
                break;
        }
    }
}
