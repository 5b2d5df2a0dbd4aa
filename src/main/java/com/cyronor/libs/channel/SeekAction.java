/*
 * Seeks a view's player to a position in milliseconds and then publishes the player state; nothing
 * happens when the service has no controller for the view.
 */
package com.cyronor.libs.channel;

import com.weltano.app.WeltanoPlaybackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SeekAction implements Function1 {
    public final NativePlayerView target;
    public final long positionMs;

    public SeekAction(NativePlayerView target, long positionMs) {
        this.target = target;
        this.positionMs = positionMs;
    }

    @Override
    public final Object invoke(Object o) {
        WeltanoPlaybackService service = (WeltanoPlaybackService) o;
        Intrinsics.checkNotNullParameter(service, "it");
        int viewId = this.target.viewId;
        PlaybackController holder = service.holders.get(viewId);
        if (holder != null) {
            long positionMs = this.positionMs;
            // Negative targets are clamped up to zero, e.g. -1500 becomes 0; values past the media
            // end are passed through unchanged.
            long clamped = positionMs < 0L ? 0L : positionMs;
            holder.player.seekTo(clamped);
            holder.sendPlayerState();
        }
        return Unit.INSTANCE;
    }
}
