/*
 * Wraps a Context and an integer kind as a Provider. Each get passes the same context to one
 * builder static method picked by kind and returns what that method gives back. Kinds 0 to 2 go to
 * DefaultPreloadManager.Builder, and every other kind goes to ExoPlayer.Builder.
 */
package com.cyronor.libs.dispatch;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.cyronor.libs.function.Provider;

// Supplies a builder value from the context, selected by kind.
public final class ContextSupplier implements Provider {

    public final int kind;
    public final Context context;

    public ContextSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        Object object;
        // Every branch assigns object before the single return, so the result is never left unset.
        // Kinds outside 0 to 7 share the default ExoPlayer.Builder.k call.
        switch (this.kind) {
            default:
                object = ExoPlayer.Builder.k(this.context);
                break;
            case 7: {
                object = ExoPlayer.Builder.l(this.context);
                break;
            }
            case 6: {
                object = ExoPlayer.Builder.u(this.context);
                break;
            }
            case 5: {
                object = ExoPlayer.Builder.d(this.context);
                break;
            }
            case 4: {
                object = ExoPlayer.Builder.e(this.context);
                break;
            }
            case 3: {
                object = ExoPlayer.Builder.b(this.context);
                break;
            }
            case 2: {
                object = DefaultPreloadManager.Builder.e(this.context);
                break;
            }
            case 1: {
                object = DefaultPreloadManager.Builder.b(this.context);
                break;
            }
            // This case needs no break because only the end of the switch follows it.
            case 0: {
                object = DefaultPreloadManager.Builder.d(this.context);
            }
        }
        return object;
    }
}
