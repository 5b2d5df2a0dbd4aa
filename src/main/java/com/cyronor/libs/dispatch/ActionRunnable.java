/*
 * Defers one single-object action into a Runnable. The constructor stores a target and an integer
 * kind, and run switches on kind to cast the target to the type that kind expects and make one
 * call on it. Most kinds pass the target to a static method of a library class, while kinds 25 to
 * 28 work with this app's own types. A target of the wrong type for its kind throws
 * ClassCastException only when run executes, not when the object is built. Both fields are final,
 * so every run repeats the same call on the same target.
 */
package com.cyronor.libs.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.HandlerThread;

import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.webkit.WebViewCompat;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;

import com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.prefab.ScopeArcView;
import com.byazt.ng.Payload;
import com.byazt.ng.PayloadDispatcher;
import com.cyronor.libs.xinghe.InlineAd;
import com.cyronor.libs.callbacks.ErrorReplyFunction;
import com.cyronor.libs.channel.OrientationLayoutListener;
import com.cyronor.libs.channel.StreamCache;
import com.cyronor.libs.holder.BannerListener;
import com.weltano.app.MainActivity;

import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;

// Runs one of several actions on the target, selected by kind.
public final class ActionRunnable implements Runnable {

    /**
     * Selects the call made by run. Kinds 1 to 28 each have their own case, and 0 reaches the
     * DefaultPreloadManager call after the switch. Any other value, negative or above 28, takes
     * the default branch, which treats target as an HlsSampleStreamWrapper.Callback.
     */
    public final int kind;
    /**
     * The object every case acts on, with its required type fixed by kind. A null passes every
     * cast. Kinds that call a method on it directly, such as the default, 9, 12 and 25, then throw
     * NullPointerException.
     */
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ((HlsSampleStreamWrapper.Callback)this.target).onPrepared();
                return;
            case 28: {
                BannerListener listener = (BannerListener)this.target;
                // The listener's delegate must be an InlineAd, or the cast throws before anything is
                // shown.
                InlineAd inlineAd = (InlineAd)listener.delegate;
                // If the banner is not ready, only the error is reported and showAd is never
                // reached, so the caller gets not_ready and no loaded event.
                if (!inlineAd.banner.isReady()) {
                    inlineAd.reportError("not_ready");
                    return;
                }
                // The loaded event is sent only after showAd returns, so no event is sent if
                // showAd throws.
                inlineAd.banner.showAd(inlineAd.container);
                inlineAd.reportEvent("loaded");
                return;
            }
            // Hands a fixed error text to the reply function no matter what state the app is in.
            // The target must be an ErrorReplyFunction.
            case 27: {
                ((ErrorReplyFunction)this.target).invoke("视频画面编码失败");
                return;
            }
            case 26: {
                ((OrientationLayoutListener)this.target).onGlobalLayout();
                return;
            }
            case 25: {
                // The target must be a MainActivity, which is used here only as a Context to reach
                // the application context.
                Context context = (MainActivity)this.target;
                StreamCache streamCache = StreamCache.instance;
                // The application context is fetched before the lock is taken, so the lock covers
                // only getCache.
                Context applicationContext = context.getApplicationContext();
                // Locking the shared StreamCache instance serialises this getCache call with any
                // other code synchronized on that instance. The return inside the block releases
                // the lock on the way out, and the value getCache returns is discarded.
                synchronized (streamCache) {
                    streamCache.getCache(applicationContext);
                    return;
                }
            }
            case 24: {
                // Like most of the remaining kinds, this case only casts the target and passes it
                // to a library static method, so a wrong type fails at the cast.
                DefaultAudioSink.b((DefaultAudioSink)this.target);
                return;
            }
            case 23: {
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector)this.target);
                return;
            }
            case 22: {
                FullyDrawnReporter.a((FullyDrawnReporter)this.target);
                return;
            }
            case 21: {
                ComponentDialog.b((ComponentDialog)this.target);
                return;
            }
            case 20: {
                PayloadDispatcher.dispatch((Payload)this.target);
                return;
            }
            case 19: {
                ExtensionWindowBackendApi0.a((Consumer)this.target);
                return;
            }
            case 18: {
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer)this.target);
                return;
            }
            case 17: {
                WindowAreaControllerImpl.a((WindowAreaSessionCallback)this.target);
                return;
            }
            case 16: {
                WindowAreaControllerImpl.b((WindowAreaPresentationSessionCallback)this.target);
                return;
            }
            case 15: {
                WebViewCompat.a((WebViewCompat.WebViewStartUpCallback)this.target);
                return;
            }
            case 14: {
                ProcessLifecycleOwner.a((ProcessLifecycleOwner)this.target);
                return;
            }
            case 13: {
                Fragment.a((Fragment)this.target);
                return;
            }
            case 12: {
                ((PlayerView)this.target).invalidate();
                return;
            }
            case 11: {
                PlayerControlView.b((PlayerControlView)this.target);
                return;
            }
            case 10: {
                DefaultTimeBar.b((DefaultTimeBar)this.target);
                return;
            }
            case 9: {
                ((HandlerThread)this.target).quit();
                return;
            }
            case 8: {
                MediaSessionService.d((MediaSessionService)this.target);
                return;
            }
            case 7: {
                ((MediaController)this.target).release();
                return;
            }
            case 6: {
                AndroidWebkitLibraryPigeonInstanceManager.a((AndroidWebkitLibraryPigeonInstanceManager)this.target);
                return;
            }
            case 5: {
                PlatformViewsController.b((PlatformViewsController)this.target);
                return;
            }
            case 4: {
                SphericalGLSurfaceView.a((SphericalGLSurfaceView)this.target);
                return;
            }
            case 3: {
                PlaybackVideoGraphWrapper.b((PlaybackVideoGraphWrapper)this.target);
                return;
            }
            case 2: {
                ActivityCompat.a((Activity)this.target);
                return;
            }
            case 1: {
                ScopeArcView.b((ScopeArcView)this.target);
                return;
            }
            case 0: 
        }
        // Only kind 0 gets here, because its case is empty and the switch simply ends. Every other
        // kind returns inside the switch.
        DefaultPreloadManager.h((DefaultPreloadManager)this.target);
    }
}
