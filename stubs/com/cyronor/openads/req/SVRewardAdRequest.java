// Stand-in for the Xinghe ad SDK's rewarded request (com.cyronor.openads.req); not the real library.
package com.cyronor.openads.req;

import java.util.Map;

public class SVRewardAdRequest {
    public final String placementId;
    public final String userId;
    public final Map<String, Object> options;

    public SVRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
