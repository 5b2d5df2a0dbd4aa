/*
 * Posted as a Runnable, it forwards one ad event for an AdInstance to Dart through the plugin's
 * channel, which is read when the task runs rather than when it was built.
 */
package com.cyronor.libs.callbacks;

import com.cyronor.libs.xinghe.AdInstance;
import com.cyronor.libs.xinghe.XingheAdsPlugin;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * Sends one ad event to Dart as an "event" call on the plugin's channel. Kind 5 is the only kind:
 * the arguments are a flat map of the ad id, the event name and the extra fields, e.g.
 * {id=a1, event=error, code=sdk}.
 */
public final class ChannelEventTask implements Runnable {

    /**
     * Stored only; run does the same work whatever its value.
     */
    public final int kind;
    public final XingheAdsPlugin plugin;
    public final AdInstance ad;
    public final HashMap extra;
    public final String event;

    public ChannelEventTask(XingheAdsPlugin xingheAdsPlugin, AdInstance adInstance, HashMap extra, String event, int kind) {
        this.kind = kind;
        this.plugin = xingheAdsPlugin;
        this.ad = adInstance;
        this.extra = extra;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Once the plugin has left the engine there is no channel, and the event is dropped.
        MethodChannel methodChannel = plugin.channel;
        if (methodChannel == null) {
            return;
        }
        HashMap arguments = XingheAdsPlugin.mapOf("id", ad.id, "event", event);
        // Extra goes in last, so an extra key named id or event replaces those values.
        arguments.putAll(extra);
        // invokeMethod is called without a result callback, so Dart's answer is not awaited.
        methodChannel.invokeMethod("event", arguments);
    }
}
