/*
 * Wraps a RenderersFactory and an integer kind as a Provider. Its get passes the factory to one of
 * five builder static methods and returns the result.
 */
package com.cyronor.libs.dispatch;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.cyronor.libs.function.Provider;

// Supplies a builder value from the renderers factory, selected by kind.
public final class RenderersFactorySupplier implements Provider {

    public final int kind;
    public final RenderersFactory renderersFactory;

    public RenderersFactorySupplier(RenderersFactory renderersFactory, int kind) {
        this.kind = kind;
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final Object get() {
        Object object;
        // Every branch sets object before the single return. Kind 0 uses
        // DefaultPreloadManager.Builder.g, kinds 1 to 3 use ExoPlayer.Builder.a, f and q, and any
        // other value uses ExoPlayer.Builder.n.
        switch (this.kind) {
            default:
                object = ExoPlayer.Builder.n(this.renderersFactory);
                break;
            case 3: {
                object = ExoPlayer.Builder.q(this.renderersFactory);
                break;
            }
            case 2: {
                object = ExoPlayer.Builder.f(this.renderersFactory);
                break;
            }
            case 1: {
                object = ExoPlayer.Builder.a(this.renderersFactory);
                break;
            }
            // This case needs no break because only the end of the switch follows it.
            case 0: {
                object = DefaultPreloadManager.Builder.g(this.renderersFactory);
            }
        }
        return object;
    }
}
