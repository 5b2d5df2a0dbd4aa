package com.cyronor.libs.channel;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.weltano.app.WeltanoPlaybackService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackConnection implements ServiceConnection {
    @Override
    public final void onBindingDied(ComponentName componentName) {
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
        PlaybackBinder playbackBinder;
        PlaybackServiceHolder.binding = false;
        WeltanoPlaybackService weltanoPlaybackService = null;
        if (service instanceof PlaybackBinder) {
            playbackBinder = (PlaybackBinder) service;
        } else {
            playbackBinder = null;
        }
        if (playbackBinder != null) {
            weltanoPlaybackService = playbackBinder.service;
        }
        PlaybackServiceHolder.service = weltanoPlaybackService;
        PlaybackServiceHolder.bound = weltanoPlaybackService != null;
        if (weltanoPlaybackService == null) {
            PlaybackServiceHolder.pendingCallbacks.clear();
            return;
        }
        if (NativePlayerRegistry.registry.isEmpty()) {
            PlaybackServiceHolder.pendingCallbacks.clear();
            PlaybackServiceHolder.unbindIfIdle();
            return;
        }
        ArrayList arrayList2 = PlaybackServiceHolder.pendingCallbacks;
        Iterable callbacks = CollectionsKt.toList(arrayList2);
        arrayList2.clear();
        for (Function1 function1 : (Iterable<Function1>) callbacks) {
            function1.invoke(weltanoPlaybackService);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        PlaybackServiceHolder.service = null;
        PlaybackServiceHolder.binding = false;
        PlaybackServiceHolder.bound = false;
        ConcurrentHashMap concurrentHashMap = NativePlayerRegistry.registry;
        Collection values = NativePlayerRegistry.registry.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        Iterator iterator = CollectionsKt.toList(values).iterator();
        while (iterator.hasNext()) {
            ((NativePlayerView) iterator.next()).playerView.setPlayer(null);
        }
    }
}
