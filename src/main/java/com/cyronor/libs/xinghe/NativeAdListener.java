/*
 * Relays a native feed ad's interaction callbacks to its InlineAd. Clicks and exposure become
 * events, and errors go through InlineAd.reportSdkError, which maps a null error to sdk. On a
 * successful render, the rendered view is wrapped in nested MainThreadDelivery tasks and posted to
 * the plugin's main handler.
 */
package com.cyronor.libs.xinghe;

import android.view.View;

import com.cyronor.libs.delivery.MainThreadDelivery;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.domain.SVNativeAdData;

public final class NativeAdListener implements SVNativeAdData.NativeAdInteractionListener {
    public final InlineAd owner;

    public NativeAdListener(InlineAd owner) {
        this.owner = owner;
    }

    @Override // com.cyronor.openads.domain.SVNativeAdData.NativeAdInteractionListener
    public final void onADClicked() {
        owner.reportEvent("clicked");
    }

    @Override // com.cyronor.openads.domain.SVNativeAdData.NativeAdInteractionListener
    public final void onADError(SVAdError error) {
        InlineAd.reportSdkError(this.owner, error);
    }

    @Override // com.cyronor.openads.domain.SVNativeAdData.NativeAdInteractionListener
    public final void onADExposed() {
        owner.reportEvent("shown");
    }

    @Override // com.cyronor.openads.domain.SVNativeAdData.NativeAdInteractionListener
    public final void onADRenderSuccess(View view, float width, float height) {
        // width and height are unused. The view is handed over through the main handler instead of
        // being used directly in this callback.
        this.owner.plugin.mainHandler.post(new MainThreadDelivery(this.owner, new MainThreadDelivery(this, view, 8), 6));
    }
}
