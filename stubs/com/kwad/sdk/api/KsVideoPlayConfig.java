// Stand-in for the Kuaishou ad SDK's video play settings (com.kwad.sdk.api); not the real library.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public final boolean landscape;
    public final boolean soundEnable;

    KsVideoPlayConfig(boolean landscape, boolean soundEnable) {
        this.landscape = landscape;
        this.soundEnable = soundEnable;
    }

    public static class Builder {
        private boolean landscape;
        private boolean soundEnable = true;

        public Builder showLandscape(boolean landscape) {
            this.landscape = landscape;
            return this;
        }

        public Builder videoSoundEnable(boolean soundEnable) {
            this.soundEnable = soundEnable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(landscape, soundEnable);
        }
    }
}
