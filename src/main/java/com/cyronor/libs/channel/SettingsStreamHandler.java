/*
 * Streams the system volume over an event channel using two activity fields, eventSink and
 * contentObserver, which SettingsObserver also reads. onListen stores the sink, sends the current
 * volume at once and registers one SettingsObserver on the Settings.System URI. onCancel
 * unregisters the observer and clears both fields.
 */
package com.cyronor.libs.channel;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.weltano.app.MainActivity;

import io.flutter.plugin.common.EventChannel;

public final class SettingsStreamHandler implements EventChannel.StreamHandler {
    public final MainActivity activity;

    public SettingsStreamHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // io.flutter.plugin.common.EventChannel.StreamHandler
    public final void onCancel(Object arguments) {
        MainActivity mainActivity = this.activity;
        if (mainActivity.contentObserver != null) {
            mainActivity.getContentResolver().unregisterContentObserver(mainActivity.contentObserver);
            mainActivity.contentObserver = null;
        }
        mainActivity.eventSink = null;
    }

    @Override // io.flutter.plugin.common.EventChannel.StreamHandler
    public final void onListen(Object arguments, EventChannel.EventSink eventSink) {
        MainActivity mainActivity = this.activity;
        mainActivity.eventSink = eventSink;
        if (eventSink != null) {
            eventSink.success(mainActivity.getSystemVolume());
        }
        // A repeated onListen only swaps the sink. The existing observer is kept, so it is never
        // registered twice.
        if (mainActivity.contentObserver != null) {
            return;
        }
        mainActivity.contentObserver = new SettingsObserver(mainActivity, new Handler(Looper.getMainLooper()));
        // With notifyForDescendants set to true, a change under any Settings.System entry triggers
        // onChange, not just a change to the base URI.
        mainActivity.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mainActivity.contentObserver);
    }
}
