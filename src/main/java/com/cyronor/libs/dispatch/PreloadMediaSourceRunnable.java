/*
 * Defers one of three PreloadMediaSource static calls on a stored source into a Runnable, with the
 * call picked by kind.
 */
package com.cyronor.libs.dispatch;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

// Runs one of several actions on the preload media source, selected by kind.
public final class PreloadMediaSourceRunnable implements Runnable {

    public final int kind;
    public final PreloadMediaSource source;

    public PreloadMediaSourceRunnable(PreloadMediaSource preloadMediaSource, int kind) {
        this.kind = kind;
        this.source = preloadMediaSource;
    }

    @Override
    public final void run() {
        // Kind 0 passes through its empty case to PreloadMediaSource.b after the switch. Kind 1
        // calls c, and any other value calls d.
        switch (this.kind) {
            default:
                PreloadMediaSource.d(this.source);
                return;
            case 1: {
                PreloadMediaSource.c(this.source);
                return;
            }
            case 0: 
        }
        PreloadMediaSource.b(this.source);
    }
}
