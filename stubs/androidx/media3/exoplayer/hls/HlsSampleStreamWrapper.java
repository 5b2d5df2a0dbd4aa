// Stand-in for media3's HlsSampleStreamWrapper (androidx.media3.exoplayer.hls); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.hls;

public final class HlsSampleStreamWrapper {
    private HlsSampleStreamWrapper() {
    }

    /**
     * media3's Callback also declares onPlaylistRefreshRequired.
     */
    public interface Callback {
        void onPrepared();
    }
}
