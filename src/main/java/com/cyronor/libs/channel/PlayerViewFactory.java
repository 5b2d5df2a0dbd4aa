/*
 * Creates a NativePlayerView for each platform view the Flutter side requests and records it in
 * NativePlayerRegistry under its viewId, so later channel calls can find it.
 */
package com.cyronor.libs.channel;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewFactory extends PlatformViewFactory {
    public final Context context;
    public final MethodChannel channel;

    public PlayerViewFactory(Context context, MethodChannel channel) {
        super(StandardMessageCodec.INSTANCE);
        this.context = context;
        this.channel = channel;
    }

    @Override
    public final PlatformView create(Context context, int viewId, Object args) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context passed here and the creation args are not used; every view gets the
        // factory's stored context and the shared method channel.
        NativePlayerView view = new NativePlayerView(this.context, viewId, this.channel);
        NativePlayerRegistry.registry.put(viewId, view);
        return view;
    }
}
