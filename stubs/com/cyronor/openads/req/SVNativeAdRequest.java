// Stand-in for the Xinghe ad SDK's native (feed) request (com.cyronor.openads.req); not the real library.
package com.cyronor.openads.req;

import java.util.Map;

public class SVNativeAdRequest {
    public final String placementId;
    public final String userId;
    public final int adCount;
    public final Map<String, Object> options;

    public SVNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.adCount = adCount;
        this.options = options;
    }
}
