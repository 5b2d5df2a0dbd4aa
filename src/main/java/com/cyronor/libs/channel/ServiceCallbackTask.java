package com.cyronor.libs.channel;

import android.content.Context;

import com.weltano.app.WeltanoPlaybackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceCallbackTask implements Function0 {

    public final Context context;

    public final Function1 callback;

    public ServiceCallbackTask(Context context, Function1 function1) {
        this.context = context;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        PlaybackServiceHolder.appContext = context.getApplicationContext();
        WeltanoPlaybackService weltanoPlaybackService = PlaybackServiceHolder.service;
        Function1 function1 = this.callback;
        if (weltanoPlaybackService != null) {
            function1.invoke(weltanoPlaybackService);
        } else {
            // Queue the callback until the service connects
            PlaybackServiceHolder.pendingCallbacks.add(function1);
            Context applicationContext2 = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            PlaybackServiceHolder.bindToService(applicationContext2);
        }
        return Unit.INSTANCE;
    }
}
