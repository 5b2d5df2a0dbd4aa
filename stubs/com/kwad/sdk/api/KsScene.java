// Stand-in for the Kuaishou ad SDK's ad request scene (com.kwad.sdk.api); not the real library.
package com.kwad.sdk.api;

public class KsScene {
    public final long posId;
    public final String bidResponseV2;

    KsScene(long posId, String bidResponseV2) {
        this.posId = posId;
        this.bidResponseV2 = bidResponseV2;
    }

    public static class Builder {
        private final long posId;
        private String bidResponseV2;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder setBidResponseV2(String bidResponseV2) {
            this.bidResponseV2 = bidResponseV2;
            return this;
        }

        public KsScene build() {
            return new KsScene(posId, bidResponseV2);
        }
    }
}
