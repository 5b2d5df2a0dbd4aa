/*
 * Forwards the native ad's dislike-dialog callbacks to the InlineAd as events. Showing and
 * cancelling the dialog get their own names, and choosing any option reports closed.
 */
package com.cyronor.libs.xinghe;

import com.cyronor.openads.domain.SVNativeAdData;

public final class DislikeListener implements SVNativeAdData.DislikeInteractionCallback {
    public final InlineAd owner;

    public DislikeListener(InlineAd owner) {
        this.owner = owner;
    }

    @Override // com.cyronor.openads.domain.SVNativeAdData.DislikeInteractionCallback
    public final void onCancel() {
        owner.reportEvent("dislikeCancelled");
    }

    @Override // com.cyronor.openads.domain.SVNativeAdData.DislikeInteractionCallback
    public final void onSelected(int position, String value, boolean enforce) {
        owner.reportEvent("closed");
    }

    @Override // com.cyronor.openads.domain.SVNativeAdData.DislikeInteractionCallback
    public final void onShow() {
        owner.reportEvent("dislikeShown");
    }
}
