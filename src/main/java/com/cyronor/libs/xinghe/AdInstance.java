package com.cyronor.libs.xinghe;

import com.cyronor.libs.callbacks.ChannelEventTask;

import java.util.HashMap;

/**
 * Base class for every ad kept in the plugin's instances map. Subclasses set released on their
 * first release and return early on any later call.
 */
public abstract class AdInstance {

    public final XingheAdsPlugin plugin;
    public final String id;

    public boolean released;

    public AdInstance(XingheAdsPlugin xingheAdsPlugin, String str) {
        plugin = xingheAdsPlugin;
        id = str;
    }

    public abstract void load();

    public abstract void release();

    /**
     * A null code is reported as "sdk". Both error and plain events are posted to the main handler
     * instead of being sent directly.
     */
    public final void reportError(String code) {
        HashMap mapOf = XingheAdsPlugin.mapOf("code", code == null ? "sdk" : code);
        XingheAdsPlugin xingheAdsPlugin = this.plugin;
        xingheAdsPlugin.mainHandler.post(new ChannelEventTask(xingheAdsPlugin, this, mapOf, "error", 5));
    }

    public final void reportEvent(String s) {
        HashMap mapOf = XingheAdsPlugin.mapOf();
        XingheAdsPlugin xingheAdsPlugin = this.plugin;
        xingheAdsPlugin.mainHandler.post(new ChannelEventTask(xingheAdsPlugin, this, mapOf, s, 5));
    }

    /**
     * InlineAd keeps this default, so calling show on an inline ad's id fails with this exception.
     */
    public void showFullscreen() {
        throw new IllegalStateException("inline ad cannot show fullscreen");
    }
}
