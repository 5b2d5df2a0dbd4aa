/*
 * Base for the plugin's ad objects: it holds the owning plugin and the instance id. The two report
 * helpers post a ChannelEventTask for this instance to the plugin's main handler, so the task runs
 * on the main looper.
 */
package com.cyronor.libs.xinghe;

import com.cyronor.libs.callbacks.ChannelEventTask;

import java.util.HashMap;

public abstract class AdInstance {

    public final XingheAdsPlugin plugin;
    public final String id;

    /**
     * Set by a subclass release() so that a second release returns early. The plugin's loadInline
     * and show calls refuse an instance with this flag set.
     */
    public boolean released;

    public AdInstance(XingheAdsPlugin plugin, String id) {
        this.plugin = plugin;
        this.id = id;
    }

    public abstract void load();

    public abstract void release();

    public final void reportError(String code) {
        // A null code is reported as sdk.
        HashMap extra = XingheAdsPlugin.mapOf("code", code == null ? "sdk" : code);
        XingheAdsPlugin xingheAdsPlugin = this.plugin;
        xingheAdsPlugin.mainHandler.post(new ChannelEventTask(xingheAdsPlugin, this, extra, "error", 5));
    }

    public final void reportEvent(String event) {
        HashMap extra = XingheAdsPlugin.mapOf();
        XingheAdsPlugin xingheAdsPlugin = this.plugin;
        xingheAdsPlugin.mainHandler.post(new ChannelEventTask(xingheAdsPlugin, this, extra, event, 5));
    }

    public void showFullscreen() {
        // Default for inline ads. FullscreenAd overrides it, so a show call on an inline id ends
        // in this exception and a bridge error.
        throw new IllegalStateException("inline ad cannot show fullscreen");
    }
}
