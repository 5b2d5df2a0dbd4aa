/*
 * Wraps a MediaSource.Factory and an integer kind as a Provider. Its get passes the factory to one
 * of five builder static methods and returns the result.
 */
package com.cyronor.libs.dispatch;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.cyronor.libs.function.Provider;

// Supplies a builder value from the media source factory, selected by kind.
public final class MediaSourceFactorySupplier implements Provider {

    public final int kind;
    public final MediaSource.Factory mediaSourceFactory;

    public MediaSourceFactorySupplier(MediaSource.Factory factory, int kind) {
        this.kind = kind;
        this.mediaSourceFactory = factory;
    }

    @Override
    public final Object get() {
        // Kind 0 reaches DefaultPreloadManager.Builder.c after the switch. Kinds 1 to 3 call
        // ExoPlayer.Builder.j, p and c, and any other value calls ExoPlayer.Builder.h.
        switch (this.kind) {
            default:
                return ExoPlayer.Builder.h(this.mediaSourceFactory);
            case 3: {
                return ExoPlayer.Builder.c(this.mediaSourceFactory);
            }
            case 2: {
                return ExoPlayer.Builder.p(this.mediaSourceFactory);
            }
            case 1: {
                return ExoPlayer.Builder.j(this.mediaSourceFactory);
            }
            case 0: 
        }
        return DefaultPreloadManager.Builder.c(this.mediaSourceFactory);
    }
}
