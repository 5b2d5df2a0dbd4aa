/*
 * Carries a target, a time value and a kind, so that a call taking both can be built as a Runnable
 * and made later.
 */
package com.cyronor.libs.dispatch;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

// Runs one of two actions with a time value, selected by kind.
public final class TimedRunnable implements Runnable {

    public final int kind;
    public final Object target;
    /**
     * Stored at construction and passed unchanged to whichever call kind selects; no range is
     * checked.
     */
    public final long timeUs;

    public TimedRunnable(Object target, long timeUs, int kind) {
        this.kind = kind;
        this.target = target;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        // Only kind 0 treats target as a PreloadMediaSource and reaches the call after the switch.
        // Any other kind treats it as an AudioRendererEventListener.EventDispatcher.
        switch (this.kind) {
            default:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher)this.target, this.timeUs);
                return;
            case 0: 
        }
        PreloadMediaSource.e((PreloadMediaSource)this.target, this.timeUs);
    }
}
