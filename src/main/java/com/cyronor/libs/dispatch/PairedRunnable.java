/*
 * Bundles two objects and an integer kind into a Runnable so that a two-argument call can be built
 * now and made later. run casts first and second to the types that kind calls for, then passes
 * both to one static method. Most of these methods belong to media, window, fragment or web view
 * libraries, while kinds 17 and 22 take this app's Event type. The three fields are final, so each
 * run repeats the same call with the same pair, and nothing is returned.
 */
package com.cyronor.libs.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.location.Location;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.session.MediaBrowser;
import androidx.media3.ui.PlayerView;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;
import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.render.ScopeTextView;
import com.beizi.fusion.re;
import com.cyronor.libs.events.Event;
import com.cyronor.libs.events.EventSink;
import com.cyronor.libs.function.Callback;

import io.flutter.plugins.webviewflutter.JavaScriptChannel;

import java.util.ArrayList;

// Runs one of several actions on a pair of values, selected by kind.
public final class PairedRunnable implements Runnable {

    /**
     * Fixes which call run makes, and so which types first and second must have. A mismatched pair
     * throws ClassCastException only when run, not when constructed.
     */
    public final int kind;
    /**
     * Cast per kind to the first parameter type. Some kinds share a type, such as
     * MediaMetricsListener for the default and kinds 25 to 28, and
     * VideoRendererEventListener.EventDispatcher for kinds 3 to 5.
     */
    public final Object first;
    /**
     * Cast per kind to the second parameter type. It may be a plain value, such as a String for
     * kinds 5 and 8, a Bitmap for kind 10 or an ArrayList for kind 18.
     */
    public final Object second;

    /**
     * Stores the pair exactly as given and checks nothing. Wrong types surface only in run, and a
     * null passes every cast and reaches the called method.
     */
    public PairedRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so each run makes exactly one call.
        switch (this.kind) {
            // Any kind above 28 or below 0 lands here, so first must be a MediaMetricsListener and
            // second a PlaybackStateEvent. Kinds 25 to 28 pass other event types to the same
            // listener.
            default:
                MediaMetricsListener.e((MediaMetricsListener)this.first, (PlaybackStateEvent)this.second);
                return;
            case 28: {
                MediaMetricsListener.b((MediaMetricsListener)this.first, (PlaybackMetrics)this.second);
                return;
            }
            case 27: {
                MediaMetricsListener.a((MediaMetricsListener)this.first, (PlaybackErrorEvent)this.second);
                return;
            }
            case 26: {
                MediaMetricsListener.c((MediaMetricsListener)this.first, (NetworkEvent)this.second);
                return;
            }
            case 25: {
                MediaMetricsListener.d((MediaMetricsListener)this.first, (TrackChangeEvent)this.second);
                return;
            }
            case 24: {
                ComponentActivity.b((ComponentActivity)this.first, (OnBackPressedDispatcher)this.second);
                return;
            }
            case 23: {
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper)this.first, (WindowLayoutInfo)this.second);
                return;
            }
            case 22: {
                // EventSink and Event come from this app's events package. Kind 17 casts second to
                // the same Event type but pairs it with a SimpleBasePlayer.
                Util.b((EventSink)this.first, (Event)this.second);
                return;
            }
            case 21: {
                // Here the Context is second, while kind 19 takes a Context as first. Swapping the
                // pair between these two kinds fails at the cast.
                NetworkTypeObserver.a((NetworkTypeObserver)this.first, (Context)this.second);
                return;
            }
            case 20: {
                BackgroundThreadStateHandler.a((BackgroundThreadStateHandler)this.first, (Callback)this.second);
                return;
            }
            case 19: {
                AudioManagerCompat.a((Context)this.first, (ConditionVariable)this.second);
                return;
            }
            case 18: {
                // The second value must be a raw ArrayList. This cast does not check its element
                // type, so a wrong element type is not caught here.
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper)this.first, (ArrayList)this.second);
                return;
            }
            case 17: {
                SimpleBasePlayer.p((SimpleBasePlayer)this.first, (Event)this.second);
                return;
            }
            case 16: {
                WindowAreaControllerImpl.RearDisplaySessionConsumer.a((WindowAreaControllerImpl.RearDisplaySessionConsumer)this.first, (RearDisplaySessionImpl)this.second);
                return;
            }
            case 15: {
                WebViewCompat.d((WebViewCompat.WebViewStartUpCallback)this.first, (WebViewStartUpResult)this.second);
                return;
            }
            case 14: {
                // The second value is itself a Runnable, handed to DispatchQueue.a together with
                // the queue.
                DispatchQueue.a((DispatchQueue)this.first, (Runnable)this.second);
                return;
            }
            case 13: {
                // Here first is a String, while kind 12 expects a Policy for the same argument
                // position. Both take the Violation as second.
                FragmentStrictMode.a((String)this.first, (Violation)this.second);
                return;
            }
            case 12: {
                FragmentStrictMode.b((FragmentStrictMode.Policy)this.first, (Violation)this.second);
                return;
            }
            case 11: {
                DefaultSpecialEffectsController.c((DefaultSpecialEffectsController)this.first, (SpecialEffectsController.Operation)this.second);
                return;
            }
            case 10: {
                PlayerView.a((PlayerView)this.first, (Bitmap)this.second);
                return;
            }
            case 9: {
                // The first value here is the Media3 Consumer, not the androidx.core Consumer used
                // by kind 7. They are different types, so one cannot stand in for the other.
                MediaBrowser.b((androidx.media3.common.util.Consumer)this.first, (MediaBrowser.Listener)this.second);
                return;
            }
            case 8: {
                JavaScriptChannel.a((JavaScriptChannel)this.first, (String)this.second);
                return;
            }
            case 7: {
                LocationManagerCompat.a((Consumer)this.first, (Location)this.second);
                return;
            }
            case 6: {
                SphericalGLSurfaceView.b((SphericalGLSurfaceView)this.first, (SurfaceTexture)this.second);
                return;
            }
            // Kinds 3 to 5 share an EventDispatcher as first and differ only in what second
            // carries: a VideoSize, an Exception or a String.
            case 5: {
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher)this.first, (String)this.second);
                return;
            }
            case 4: {
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher)this.first, (Exception)this.second);
                return;
            }
            case 3: {
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher)this.first, (VideoSize)this.second);
                return;
            }
            case 2: {
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback)this.first, (Typeface)this.second);
                return;
            }
            case 1: {
                // The second value must be an instance of re.a.
                ScopeTextView.b((ScopeTextView)this.first, (re.a)this.second);
                return;
            }
            // Kind 0 has an empty case and reaches the call after the switch, so first must then
            // be a PreloadMediaSource and second a Timeline.
            case 0: 
        }
        PreloadMediaSource.f((PreloadMediaSource)this.first, (Timeline)this.second);
    }
}
