/*
 * Receives binding callbacks for the playback service and copies the result into the static fields
 * service, bound and binding of PlaybackServiceHolder. On connect it runs the queued callbacks
 * with the service, or drops them and unbinds when no view is registered in NativePlayerRegistry.
 * On disconnect it detaches every registered view's player. A dead binding is handled as a
 * disconnect, followed by a rebind if views remain.
 */
package com.cyronor.libs.channel;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.weltano.app.WeltanoPlaybackService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackConnection implements ServiceConnection {
    @Override
    public final void onBindingDied(ComponentName componentName) {
        // Resetting state first clears binding and bound, which must both be false or
        // bindToService returns without binding.
        onServiceDisconnected(componentName);
        // Rebind while views still need the service
        if (!NativePlayerRegistry.registry.isEmpty()) {
            Context context = PlaybackServiceHolder.appContext;
            if (context != null) {
                PlaybackServiceHolder.bindToService(context);
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        PlaybackBinder binder;
        // The bind attempt is over whether or not a usable service arrived.
        PlaybackServiceHolder.binding = false;
        WeltanoPlaybackService boundService = null;
        // Only a PlaybackBinder carries the service object; any other binder leaves service null
        // and bound false.
        if (service instanceof PlaybackBinder) {
            binder = (PlaybackBinder) service;
        } else {
            binder = null;
        }
        if (binder != null) {
            boundService = binder.service;
        }
        PlaybackServiceHolder.service = boundService;
        PlaybackServiceHolder.bound = boundService != null;
        if (boundService == null) {
            PlaybackServiceHolder.pendingCallbacks.clear();
            return;
        }
        // No view needs playback any more, so queued work is dropped and the binding released.
        if (NativePlayerRegistry.registry.isEmpty()) {
            PlaybackServiceHolder.pendingCallbacks.clear();
            PlaybackServiceHolder.unbindIfIdle();
            return;
        }
        ArrayList pending = PlaybackServiceHolder.pendingCallbacks;
        // The queue is copied and cleared before callbacks run, so a callback that changes
        // pendingCallbacks cannot disturb this loop.
        Iterable callbacks = CollectionsKt.toList(pending);
        pending.clear();
        for (Function1 callback : (Iterable<Function1>) callbacks) {
            callback.invoke(boundService);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        PlaybackServiceHolder.service = null;
        PlaybackServiceHolder.binding = false;
        PlaybackServiceHolder.bound = false;
        Collection values = NativePlayerRegistry.registry.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        // A copy of the registry's values is iterated, so the registry may change while players
        // are detached.
        Iterator iterator = CollectionsKt.toList(values).iterator();
        while (iterator.hasNext()) {
            ((NativePlayerView) iterator.next()).playerView.setPlayer(null);
        }
    }
}
