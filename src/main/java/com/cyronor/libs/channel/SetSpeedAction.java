/*
 * Sets a view's playback speed on its player and republishes the player state, doing nothing when
 * no controller is registered for the view.
 */
package com.cyronor.libs.channel;

import androidx.media3.common.PlaybackParameters;

import com.weltano.app.WeltanoPlaybackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SetSpeedAction implements Function1 {
    public final NativePlayerView target;
    public final double speed;

    public SetSpeedAction(NativePlayerView target, double speed) {
        this.target = target;
        this.speed = speed;
    }

    @Override
    public final Object invoke(Object o) {
        WeltanoPlaybackService service = (WeltanoPlaybackService) o;
        Intrinsics.checkNotNullParameter(service, "it");
        int viewId = this.target.viewId;
        PlaybackController holder = service.holders.get(viewId);
        if (holder != null) {
            // The double is narrowed to float and floored at 0.1, so 0.05, 0 or -2 all become 0.1
            // while 1.5 stays 1.5; the clamped value is stored in playbackSpeed and then applied.
            float requested = (float) this.speed;
            holder.playbackSpeed = requested < 0.1F ? 0.1F : requested;
            PlaybackParameters parameters = new PlaybackParameters(holder.playbackSpeed);
            holder.player.setPlaybackParameters(parameters);
            holder.sendPlayerState();
        }
        return Unit.INSTANCE;
    }
}
