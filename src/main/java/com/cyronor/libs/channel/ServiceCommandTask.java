package com.cyronor.libs.channel;

import android.content.Context;

import com.weltano.app.WeltanoPlaybackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceCommandTask implements Function0 {

    public final Context context;

    public final int holderId;

    public ServiceCommandTask(Context context, int holderId) {
        this.context = context;
        this.holderId = holderId;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        PlaybackServiceHolder.appContext = context.getApplicationContext();
        WeltanoPlaybackService weltanoPlaybackService = PlaybackServiceHolder.service;
        if (weltanoPlaybackService != null) {
            weltanoPlaybackService.removeHolder(this.holderId);
        }
        PlaybackServiceHolder.unbindIfIdle();
        return Unit.INSTANCE;
    }
}
