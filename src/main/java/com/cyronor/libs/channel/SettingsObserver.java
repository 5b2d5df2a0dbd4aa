/*
 * ContentObserver that, on every change it is told about, sends the activity's current system
 * volume to the event sink stored on the activity. SettingsStreamHandler registers it with a
 * main-looper handler, so onChange runs on the main thread.
 */
package com.cyronor.libs.channel;

import android.database.ContentObserver;
import android.os.Handler;

import com.weltano.app.MainActivity;

import io.flutter.plugin.common.EventChannel;

public final class SettingsObserver extends ContentObserver {
    public final MainActivity activity;

    public SettingsObserver(MainActivity mainActivity, Handler handler) {
        super(handler);
        this.activity = mainActivity;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        MainActivity mainActivity = this.activity;
        EventChannel.EventSink eventSink = mainActivity.eventSink;
        // The sink is null after onCancel, and in that case the change is dropped.
        if (eventSink != null) {
            eventSink.success(mainActivity.getSystemVolume());
        }
    }
}
