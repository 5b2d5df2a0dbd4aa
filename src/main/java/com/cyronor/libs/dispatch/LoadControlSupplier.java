/*
 * Turns a LoadControl and an integer kind into a Provider whose get returns the result of one of
 * three builder static methods.
 */
package com.cyronor.libs.dispatch;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.cyronor.libs.function.Provider;

// Supplies a builder value from the load control, selected by kind.
public final class LoadControlSupplier implements Provider {

    public final int kind;
    public final LoadControl loadControl;

    public LoadControlSupplier(LoadControl loadControl, int kind) {
        this.kind = kind;
        this.loadControl = loadControl;
    }

    @Override
    public final Object get() {
        // Kind 0 leaves the switch and calls DefaultPreloadManager.Builder.f, kind 1 uses
        // ExoPlayer.Builder.g, and any other value uses ExoPlayer.Builder.v.
        switch (this.kind) {
            default:
                return ExoPlayer.Builder.v(this.loadControl);
            case 1: {
                return ExoPlayer.Builder.g(this.loadControl);
            }
            case 0: 
        }
        return DefaultPreloadManager.Builder.f(this.loadControl);
    }
}
