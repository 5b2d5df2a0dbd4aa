/*
 * Runs one player command for a native view against the playback service passed in as the function
 * argument. Each command looks up the view's PlaybackController in the service's holders map by
 * viewId and does nothing when none is registered. The pause, state and play commands end by
 * publishing the player state, so the other side sees the change. Play also pauses other playing
 * views and chooses between the background service and releasing the session.
 */
package com.cyronor.libs.channel;

import androidx.media3.common.Player;

import com.weltano.app.WeltanoPlaybackService;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackAction implements Function1 {
    /**
     * Command selector: 0 attaches, 1 pauses, 2 publishes state, and any other value plays.
     */
    public final int action;
    public final NativePlayerView target;

    public PlaybackAction(NativePlayerView target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast without a check, so anything other than the playback service fails
        // here with a ClassCastException.
        WeltanoPlaybackService service = (WeltanoPlaybackService) o;
        switch (this.action) {
            case 0:
                {
                    // Attach the view to its player unless the view is already disposed.
                    Intrinsics.checkNotNullParameter(service, "service");
                    NativePlayerView target = this.target;
                    if (!target.disposed) {
                        PlaybackController holder = service.holders.get(target.viewId);
                        if (holder != null) {
                            holder.attachView(target);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Pause.
                    Intrinsics.checkNotNullParameter(service, "it");
                    PlaybackController holder = service.holders.get(this.target.viewId);
                    if (holder != null) {
                        holder.player.pause();
                        holder.sendPlayerState();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Publish the current player state.
                    Intrinsics.checkNotNullParameter(service, "it");
                    int viewId = this.target.viewId;
                    PlaybackController holder = service.holders.get(viewId);
                    if (holder != null) {
                        holder.sendPlayerState();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Play, pausing every other playing view first.
                    Intrinsics.checkNotNullParameter(service, "it");
                    LinkedHashMap holders = service.holders;
                    int viewId = this.target.viewId;
                    PlaybackController holder = (PlaybackController) holders.get(viewId);
                    if (holder != null) {
                        // Visits every holder but skips the target; only players reporting
                        // isPlaying are paused, and each paused one publishes its new state.
                        for (Map.Entry entry : (Set<Map.Entry>) holders.entrySet()) {
                            int otherId = ((Number) entry.getKey()).intValue();
                            PlaybackController other = (PlaybackController) entry.getValue();
                            if (otherId != viewId && other.player.isPlaying()) {
                                other.player.pause();
                                other.sendPlayerState();
                            }
                        }
                        // The target becomes the service's active id before the background
                        // decision, and the assigned value equals viewId, so with background
                        // playback off the else branch always releases the session.
                        Integer activeId = service.activeId = viewId;
                        if (holder.backgroundPlaybackEnabled) {
                            service.startPlaybackService();
                            service.attachPlayer(holder);
                        } else if (activeId.intValue() == viewId) {
                            service.releaseSession();
                        }
                        Player player = holder.player;
                        // A finished player is rewound to 0 first, so play starts the media again
                        // instead of staying at its end.
                        if (player.getPlaybackState() == Player.STATE_ENDED) {
                            player.seekTo(0L);
                        }
                        player.play();
                        holder.sendPlayerState();
                    }
                    // Every branch returns Unit.INSTANCE, the value Function1 expects from a call
                    // made only for its side effects.
                    return Unit.INSTANCE;
                }
        }
    }
}
