// Stand-in for media3's DefaultLoadControl (androidx.media3.exoplayer); not the real library. The stand-in player reads the whole source, so these targets are only kept.
package androidx.media3.exoplayer;

public final class DefaultLoadControl implements LoadControl {
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final int backBufferDurationMs;
    public final boolean retainBackBufferFromKeyframe;
    public final boolean prioritizeTimeOverSizeThresholds;

    private DefaultLoadControl(Builder builder) {
        minBufferMs = builder.minBufferMs;
        maxBufferMs = builder.maxBufferMs;
        bufferForPlaybackMs = builder.bufferForPlaybackMs;
        bufferForPlaybackAfterRebufferMs = builder.bufferForPlaybackAfterRebufferMs;
        backBufferDurationMs = builder.backBufferDurationMs;
        retainBackBufferFromKeyframe = builder.retainBackBufferFromKeyframe;
        prioritizeTimeOverSizeThresholds = builder.prioritizeTimeOverSizeThresholds;
    }

    public static final class Builder {
        /**
         * These stay at zero unless set; media3's builder starts from 50000, 50000, 2500 and 5000
         * ms.
         */
        private int minBufferMs;
        private int maxBufferMs;
        private int bufferForPlaybackMs;
        private int bufferForPlaybackAfterRebufferMs;
        private int backBufferDurationMs;
        private boolean retainBackBufferFromKeyframe;
        private boolean prioritizeTimeOverSizeThresholds;

        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
            // No range checks here; media3 throws when, for example, maxBufferMs is below
            // minBufferMs.
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            this.bufferForPlaybackMs = bufferForPlaybackMs;
            this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
            return this;
        }

        public Builder setBackBuffer(int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
            this.backBufferDurationMs = backBufferDurationMs;
            this.retainBackBufferFromKeyframe = retainBackBufferFromKeyframe;
            return this;
        }

        public Builder setPrioritizeTimeOverSizeThresholds(boolean prioritize) {
            prioritizeTimeOverSizeThresholds = prioritize;
            return this;
        }

        public DefaultLoadControl build() {
            return new DefaultLoadControl(this);
        }
    }
}
