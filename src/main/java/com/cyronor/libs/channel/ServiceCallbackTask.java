/*
 * Deferred action that whenConnected runs on the main thread: it passes the playback service to
 * the stored callback at once if one is bound, otherwise it queues the callback and starts a bind.
 * Returns Unit.
 */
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

    public ServiceCallbackTask(Context context, Function1 callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // Records the application context that unbindIfIdle and the rebind in onBindingDied use
        // later.
        PlaybackServiceHolder.appContext = context.getApplicationContext();
        WeltanoPlaybackService boundService = PlaybackServiceHolder.service;
        if (boundService != null) {
            callback.invoke(boundService);
        } else {
            // Queue the callback until the service connects
            PlaybackServiceHolder.pendingCallbacks.add(callback);
            // Binding through the application context keeps the connection apart from the caller's
            // own lifetime.
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
            PlaybackServiceHolder.bindToService(appContext);
        }
        return Unit.INSTANCE;
    }
}
