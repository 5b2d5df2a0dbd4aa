/*
 * Removes the player of one view id from the bound playback service, if any, then lets
 * PlaybackServiceHolder unbind when no view is left.
 */
package com.cyronor.libs.channel;

import android.content.Context;

import com.weltano.app.WeltanoPlaybackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemovePlayerTask implements Function0 {

    public final Context context;

    public final int viewId;

    public RemovePlayerTask(Context context, int viewId) {
        this.context = context;
        this.viewId = viewId;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // Stores the application context, which outlives the view's own context.
        PlaybackServiceHolder.appContext = context.getApplicationContext();
        WeltanoPlaybackService weltanoPlaybackService = PlaybackServiceHolder.service;
        // Without a bound service only the idle check runs.
        if (weltanoPlaybackService != null) {
            weltanoPlaybackService.removeHolder(this.viewId);
        }
        PlaybackServiceHolder.unbindIfIdle();
        return Unit.INSTANCE;
    }
}
