/*
 * Packs one deferred call into a Runnable: the constructor stores a selector and three untyped
 * arguments, and run() casts them to the types the chosen branch needs and passes them to a static
 * helper. Nothing is computed until run() executes, so the task can be posted to any executor or
 * handler. Only the frame-capture branch does work inline: it encodes a bitmap as PNG, sends the
 * bytes or an error notice to the main looper, and frees the bitmap.
 */
package com.cyronor.libs.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpConfig;

import com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.render.ScopeTextView;
import com.beizi.fusion.asnp.adn.ad.model.impl.trace.AdTraceModel;
import com.beizi.fusion.asnp.adn.ad.model.impl.trace.InitTraceModel;
import com.beizi.fusion.q;
import com.beizi.fusion.u7;
import com.cyronor.libs.callbacks.ErrorReplyFunction;
import com.cyronor.libs.channel.ResultForwarder;
import com.cyronor.libs.collect.AdEventSink;
import com.cyronor.libs.delivery.MainThreadDelivery;
import com.cyronor.libs.events.Event;
import com.cyronor.libs.events.EventListener;
import com.cyronor.libs.events.EventSink;
import com.cyronor.libs.helpers.CallHelpers;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.io.ByteArrayOutputStream;

public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run(). Each value from 0 to 12 has its own case, and every other
     * value, 13 included, takes the default branch.
     */
    public final int kind;
    /**
     * The three argument slots are stored uncast, so a value of the wrong type for the chosen kind
     * fails with ClassCastException only when run() executes.
     */
    public final Object target;
    public final Object value;
    public final Object extra;

    public DispatchTask(int kind, Object target, Object value, Object extra) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BasePreloadManager.c((BasePreloadManager) this.target, (PreloadException) this.value, (MediaSource) this.extra);
                return;
            case 1:
                ScopeTextView.a((ScopeTextView) this.target, (String) this.value, (String) this.extra);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.target, (Format) this.value, (DecoderReuseEvaluation) this.extra);
                return;
            case 3:
                WebViewClientProxyApi.WebViewClientImpl.e((WebViewClientProxyApi.WebViewClientImpl) this.target, (WebView) this.value, (WebResourceRequest) this.extra);
                return;
            case 4:
                WebViewClientProxyApi.WebViewClientImpl.s((WebViewClientProxyApi.WebViewClientImpl) this.target, (WebView) this.value, (ClientCertRequest) this.extra);
                return;
            case 5:
                WebViewCompat.b((WebViewStartUpConfig) this.target, (WebViewCompat.WebViewStartUpCallback) this.value, (Context) this.extra);
                return;
            case 6:
                Util.c((Event) this.target, (EventSink) this.value, (EventListener) this.extra);
                return;
            case 7:
                // Unlike the other branches, the third argument is passed on as a plain Object
                // without a cast.
                Util.a((EventSink) this.target, (Runnable) this.value, this.extra);
                return;
            case 8:
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.value, (DecoderReuseEvaluation) this.extra);
                return;
            case 9:
                // Frame-capture branch: target is the bitmap, value receives the encoded bytes and
                // extra receives the failure notice. The task owns the bitmap and recycles it in
                // the finally block whatever the outcome, so callers must not use it afterwards.
                Bitmap bitmap = (Bitmap) this.target;
                ResultForwarder resultForwarder = (ResultForwarder) this.value;
                ErrorReplyFunction errorReplyFunction = (ErrorReplyFunction) this.extra;
                try {
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] byteArray;
                        try {
                            // PNG is lossless, so Bitmap.compress ignores the quality of 100. A
                            // false return is turned into an exception so that it takes the same
                            // error path as a thrown failure.
                            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)) {
                                throw new IllegalStateException("PNG encoding failed");
                            }
                            // toByteArray returns a copy, so the bytes stay valid after the stream
                            // is closed and the bitmap is recycled.
                            byteArray = byteArrayOutputStream.toByteArray();
                        } catch (Throwable th) {
                            // The stream is handed to CallHelpers.closeAfterError together with
                            // the failure before rethrowing, so the original exception still
                            // reaches the outer handler.
                            CallHelpers.closeAfterError(byteArrayOutputStream, th);
                            throw th;
                        }
                        byteArrayOutputStream.close();
                        // The result is posted to the main looper, so the forwarder runs on the
                        // main thread even when this task runs on a worker. The posted work holds
                        // only the byte copy, never the bitmap.
                        new Handler(Looper.getMainLooper()).post(new MainThreadDelivery(resultForwarder, byteArray, 4));
                        return;
                    } catch (Exception e) {
                        Log.e("WeltanoNativePlayer", "Unable to encode captured video frame", e);
                        new Handler(Looper.getMainLooper()).post(new ActionRunnable(errorReplyFunction, 27));
                        return;
                    }
                } finally {
                    bitmap.recycle();
                }
            case 10:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.value, (Exception) this.extra);
                return;
            case 11:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.target, (AdEventSink) this.value, (Timeline) this.extra);
                return;
            case 12:
                q.c((q) this.target, (u7) this.value, (AdTraceModel) this.extra);
                return;
            default:
                q.b((q) this.target, (u7) this.value, (InitTraceModel) this.extra);
                return;
        }
    }
}
