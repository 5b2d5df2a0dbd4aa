/*
 * Creates InlineAd platform views for the view type the plugin registers. The creation args are
 * copied, and their id must not already be in the plugin's instance map. The new InlineAd is
 * stored there under that id before it is returned to Flutter.
 */
package com.cyronor.libs.xinghe;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.HashMap;

public final class InlineViewFactory extends PlatformViewFactory {

    public final XingheAdsPlugin plugin;

    public InlineViewFactory(XingheAdsPlugin xingheAdsPlugin, StandardMessageCodec standardMessageCodec) {
        super(standardMessageCodec);
        this.plugin = xingheAdsPlugin;
    }

    @Override // io.flutter.plugin.platform.PlatformViewFactory
    public final PlatformView create(Context context, int i, Object args) {
        HashMap copy = XingheAdsPlugin.copyMap(args);
        // A missing id becomes an empty string, which is accepted here as long as no instance
        // already uses it.
        String id = XingheAdsPlugin.getString("id", copy);
        XingheAdsPlugin xingheAdsPlugin = this.plugin;
        HashMap map = xingheAdsPlugin.instances;
        if (map.containsKey(id)) {
            throw new IllegalStateException("duplicate ad instance");
        }
        InlineAd inlineAd = new InlineAd(xingheAdsPlugin, id, context, copy);
        map.put(id, inlineAd);
        return inlineAd;
    }
}
