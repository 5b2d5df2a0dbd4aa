/*
 * Defers one of two preload manager actions on a media source as a Runnable, and the selector
 * picks the action when run() executes.
 */
package com.cyronor.libs.dispatch;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;

public final class PreloadTask implements Runnable {
    public final int kind;
    public final BasePreloadManager manager;
    public final MediaSource source;

    public PreloadTask(BasePreloadManager basePreloadManager, MediaSource mediaSource, int kind) {
        this.kind = kind;
        this.manager = basePreloadManager;
        this.source = mediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 calls the first helper, and every other value calls the second.
        switch (this.kind) {
            case 0:
                BasePreloadManager.a(this.manager, this.source);
                return;
            default:
                BasePreloadManager.b(this.manager, this.source);
                return;
        }
    }
}
