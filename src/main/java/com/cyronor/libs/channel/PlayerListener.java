/*
 * Turns media player events into calls on a PlaybackController, and most changes just ask it to
 * send the current player state. Reaching READY also starts a progress task once. Errors become a
 * map of code, code name, exception class and cause chain that goes to sendError.
 */
package com.cyronor.libs.channel;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import com.cyronor.libs.collections.MapUtils;
import com.cyronor.libs.core.EventField;
import com.cyronor.libs.tasks.ProgressTask;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerListener implements Player.Listener {
    public final PlaybackController controller;

    public PlayerListener(PlaybackController playbackController) {
        this.controller = playbackController;
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        this.controller.sendPlayerState();
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        this.controller.sendPlayerState();
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        this.controller.sendPlayerState();
        // isReady is true only for Player.STATE_READY; buffering, idle and ended leave it false.
        boolean isReady = true;
        if (state != Player.STATE_READY) {
            isReady = false;
        }
        // Start progress updates once the player is ready
        if (isReady && this.controller.progressTask == null) {
            // Checking progressTask first stops a later READY transition from starting a second
            // progress loop; the task is posted to the controller's main handler.
            PlaybackController playbackController = this.controller;
            ProgressTask task = new ProgressTask(playbackController, 1);
            playbackController.progressTask = task;
            playbackController.mainHandler.post(task);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String message = error.getMessage();
        // A null message becomes an empty string, so sendError always receives text.
        if (message == null) {
            message = "";
        }
        EventField[] fields = new EventField[4];
        fields[0] = new EventField("errorCode", error.errorCode);
        fields[1] = new EventField("errorCodeName", PlaybackException.getErrorCodeName(error.errorCode));
        fields[2] = new EventField("exceptionClass", error.getClass().getName());
        ArrayList causeChain = new ArrayList();
        // The chain starts with the error itself, so its own class and message form the first
        // entry.
        Throwable cause = error;
        int depth = 0;
        // Record at most six levels of the cause chain
        while (cause != null && depth < 6) {
            String causeName = cause.getClass().getName();
            String causeMessage = cause.getMessage();
            if (causeMessage == null) {
                causeMessage = "";
            }
            // Each entry reads as class name, colon, message; an error with one cause and null
            // messages gives two entries, each ending in a colon and space.
            causeChain.add(causeName + ": " + causeMessage);
            // The depth cap also ends the loop if a cause chain refers back to itself.
            cause = cause.getCause();
            depth++;
        }
        fields[3] = new EventField("causeChain", causeChain);
        this.controller.sendError(message, MapUtils.mapOf(fields));
    }

    @Override
    public final void onRenderedFirstFrame() {
        // The flag is set before sendPlayerState, so anything that reads it from the controller
        // already sees the first frame.
        this.controller.firstFrameRendered = true;
        this.controller.sendPlayerState();
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        this.controller.sendPlayerState();
    }
}
