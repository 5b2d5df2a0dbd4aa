/*
 * Holds process-wide state for one binding to the playback service and the callbacks waiting for
 * it. whenConnected runs a ServiceCallbackTask on the main thread. bindToService starts at most
 * one bind and PlaybackConnection records its result. unbindIfIdle releases the binding once no
 * native player view is registered.
 */
package com.cyronor.libs.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cyronor.libs.compat.ViewRunnable;
import com.weltano.app.WeltanoPlaybackService;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlaybackServiceHolder {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ArrayList pendingCallbacks = new ArrayList();

    public static final PlaybackConnection connection = new PlaybackConnection();
    public static boolean bound;
    public static WeltanoPlaybackService service;
    public static Context appContext;
    public static boolean binding;

    public static void bindToService(Context context) {
        // A bind already in progress or already made is reused, so repeated requests start at most
        // one connection.
        if (binding || bound) {
            return;
        }
        binding = true;
        Intent intent = new Intent(context, WeltanoPlaybackService.class).setAction("com.weltano.app.action.BIND_PLAYBACK_SERVICE").putExtra("com.weltano.app.extra.LOCAL_PLAYBACK_BIND_TOKEN", WeltanoPlaybackService.bindToken);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return;
        }
        // When bindService refuses, no connection callback will follow, so queued callbacks are
        // dropped and a later request may try again.
        binding = false;
        pendingCallbacks.clear();
    }

    public static void unbindIfIdle() {
        // Registered views keep the service bound.
        if (!NativePlayerRegistry.registry.isEmpty()) {
            return;
        }
        pendingCallbacks.clear();
        Context context = appContext;
        service = null;
        binding = false;
        if (bound && context != null) {
            // unbindService throws IllegalArgumentException for a connection it does not know;
            // that case is ignored so the state is still reset.
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException unused) {
            }
        }
        bound = false;
    }

    public static void whenConnected(Context context, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        ServiceCallbackTask task = new ServiceCallbackTask(context, callback);
        // Shared fields are touched only on the main thread: the task runs directly when already
        // there, otherwise it is posted to mainHandler.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            task.invoke();
        } else {
            mainHandler.post(new ViewRunnable(1, task));
        }
    }
}
