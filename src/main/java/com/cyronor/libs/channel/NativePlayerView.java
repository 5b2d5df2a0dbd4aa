/*
 * Builds a Flutter platform view around a media3 PlayerView whose player is owned elsewhere: every
 * player operation is handed to runWithService, which defers it until the playback service is
 * bound. Creation sets up the layout, applies the resize mode and asks the service to attach any
 * existing player. Dispose runs once and drops the view from NativePlayerRegistry. Then, on the
 * main thread, it removes the player for its id from the service and unbinds it when idle.
 */
package com.cyronor.libs.channel;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.cyronor.libs.callbacks.PlaybackSetupCallback;
import com.cyronor.libs.compat.ViewRunnable;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import kotlin.jvm.functions.Function1;

/**
 * The platform view com.weltano.app/native_player_view. Flutter shows frameLayout, which holds a
 * PlayerView drawing into a TextureView, so captureFrame can read the frame back. The player itself
 * lives in WeltanoPlaybackService under this view's id; the view only runs commands against it.
 */
public final class NativePlayerView implements PlatformView {
    public final Context context;
    public final int viewId;
    public final MethodChannel channel;
    public final FrameLayout frameLayout;
    public final PlayerView playerView;
    // "auto" or "fit" letterbox the video, "cover" or "zoom" crop it, "fill" or "stretch" stretch it.
    public String resizeMode = "auto";
    /**
     * Volatile so a dispose on one thread is seen by a check on another.
     */
    public volatile boolean disposed;

    public NativePlayerView(Context context, int viewId, MethodChannel channel) {
        this.context = context;
        this.viewId = viewId;
        this.channel = channel;
        frameLayout = new FrameLayout(context);
        // Black shows around a letterboxed video and before the first frame.
        frameLayout.setBackgroundColor(Color.BLACK);
        playerView = new PlayerView(context);
        // Dart draws the controls.
        playerView.setUseController(false);
        frameLayout.addView(playerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyResizeMode();
        // A view made again for an id that still has a player shows that player at once.
        runWithService(new PlaybackAction(this, 0));
    }

    /**
     * Must be called again after resizeMode changes; any unknown value, like auto or fit, falls to
     * FIT. Example: zoom gives RESIZE_MODE_ZOOM, stretch gives RESIZE_MODE_FILL.
     */
    public final void applyResizeMode() {
        int mode;
        switch (resizeMode) {
            case "cover":
            case "zoom":
                mode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                break;
            case "fill":
            case "stretch":
                mode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                break;
            default:
                mode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                break;
        }
        playerView.setResizeMode(mode);
    }

    /**
     * Runs action with the playback service once it is bound, on the main thread. Nothing runs
     * for a view disposed before the service arrives.
     */
    public final void runWithService(Function1 action) {
        PlaybackServiceHolder.whenConnected(context, new PlaybackSetupCallback(this, action, 1));
    }

    @Override
    public final View getView() {
        return frameLayout;
    }

    /**
     * Dart's dispose and Flutter's both land here; only the first counts. The view leaves the
     * registry before its player is removed, so the service is unbound once no view is left.
     */
    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        // remove(key, value) deletes the entry only while it still maps to this view, so a stale
        // view never evicts its replacement.
        if (!NativePlayerRegistry.registry.remove(viewId, this)) {
            // A newer view has this id and owns its player.
            return;
        }
        RemovePlayerTask task = new RemovePlayerTask(context, viewId);
        // On the main thread the task runs inline; from any other thread it is posted to the main
        // handler, so removal always happens on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke();
        } else {
            PlaybackServiceHolder.mainHandler.post(new ViewRunnable(1, task));
        }
    }
}
