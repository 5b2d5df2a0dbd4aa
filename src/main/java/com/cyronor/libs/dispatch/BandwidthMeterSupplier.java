/*
 * Wraps a BandwidthMeter and an integer kind as a Provider whose get hands the meter to one of
 * three builder static methods and returns their result.
 */
package com.cyronor.libs.dispatch;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.cyronor.libs.function.Provider;

// Supplies a builder value from the bandwidth meter, selected by kind.
public final class BandwidthMeterSupplier implements Provider {

    public final int kind;
    public final BandwidthMeter bandwidthMeter;

    public BandwidthMeterSupplier(BandwidthMeter bandwidthMeter, int kind) {
        this.kind = kind;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final Object get() {
        // Kind 0 reaches the DefaultPreloadManager.Builder call after the switch and kind 1 calls
        // ExoPlayer.Builder.t. Any other value takes the default ExoPlayer.Builder.i.
        switch (this.kind) {
            default:
                return ExoPlayer.Builder.i(this.bandwidthMeter);
            case 1: {
                return ExoPlayer.Builder.t(this.bandwidthMeter);
            }
            case 0: 
        }
        return DefaultPreloadManager.Builder.a(this.bandwidthMeter);
    }
}
