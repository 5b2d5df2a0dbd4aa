/*
 * Self-reposting ticker bound to one PlaybackController; a run counts as current only if it is the
 * same object as the controller's progressTask.
 */
package com.cyronor.libs.tasks;

import com.cyronor.libs.channel.PlaybackController;

/**
 * The progress ticker of a PlaybackController (kind 1, target: the controller). PlayerListener
 * posts it once the player is first ready; from then on it sends the state every 500 ms while the
 * player is playing. release() removes it from the controller's handler and clears progressTask,
 * and a run that finds it is no longer the controller's task stops without posting again.
 */
public final class ProgressTask implements Runnable {

    public final int kind;
    public final Object target;

    public ProgressTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlaybackController controller = (PlaybackController) this.target;
        // A run that was already queued when the task was replaced or cleared fails this check and
        // ends the loop.
        if (controller.progressTask != this) {
            return;
        }
        if (controller.player.isPlaying()) {
            controller.sendPlayerState();
        }
        // It reposts even while paused, so it keeps polling every 500 ms and sends state again as
        // soon as playback restarts.
        controller.mainHandler.postDelayed(this, 500L);
    }
}
