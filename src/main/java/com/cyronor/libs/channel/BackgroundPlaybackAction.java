/*
 * Applied to the bound WeltanoPlaybackService, it records a view's background playback flag on
 * that view's PlaybackController. For the view the service treats as active, it also starts or
 * stops the service to match.
 */
package com.cyronor.libs.channel;

import com.weltano.app.WeltanoPlaybackService;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the flag as backgroundPlaybackEnabled. The service is changed only when this view is the
 * active one.
 */
public final class BackgroundPlaybackAction implements Function1 {
    public final NativePlayerView target;
    public final boolean enabled;

    public BackgroundPlaybackAction(NativePlayerView target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for any argument that is not the service.
        WeltanoPlaybackService service = (WeltanoPlaybackService) o;
        Intrinsics.checkNotNullParameter(service, "it");
        LinkedHashMap holders = service.holders;
        int viewId = this.target.viewId;
        // Looked up by view id; with no controller for the view nothing is stored or changed.
        PlaybackController holder = (PlaybackController) holders.get(viewId);
        if (holder != null) {
            holder.backgroundPlaybackEnabled = enabled;
            Integer activeId = service.activeId;
            if (activeId != null && activeId.intValue() == viewId) {
                // Enabling while playing starts the service and binds the player at once. Enabling
                // while paused waits for the next play.
                if (enabled && holder.player.isPlaying()) {
                    service.startPlaybackService();
                    service.attachPlayer(holder);
                } else if (!enabled) {
                    Integer currentId = service.activeId;
                    if (currentId != null && currentId.intValue() == viewId) {
                        service.releaseSession();
                    }
                    service.stopSelf();
                }
            }
        }
        // Returns Unit as Function1 requires; callers get no result.
        return Unit.INSTANCE;
    }
}
