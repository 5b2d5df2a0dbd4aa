/*
 * Binder handed to local clients of the playback service, exposing the service instance directly
 * through service.
 */
package com.cyronor.libs.channel;

import android.os.Binder;

import com.weltano.app.WeltanoPlaybackService;

public final class PlaybackBinder extends Binder {
    public final WeltanoPlaybackService service;

    public PlaybackBinder(WeltanoPlaybackService weltanoPlaybackService) {
        this.service = weltanoPlaybackService;
    }
}
