// Stand-in for the Xinghe ad SDK's banner request (com.cyronor.openads.req); not the real library.
package com.cyronor.openads.req;

import java.util.Map;

public class SVBannerAdRequest {
    public final String placementId;
    public final String userId;
    public final Map<String, Object> options;

    public SVBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
