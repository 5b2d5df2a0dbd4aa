/*
 * Turns banner SDK callbacks into InlineAd reports. Load errors go through InlineAd.reportSdkError
 * with the SDK's error. Show, click and close become the plain events shown, clicked and closed.
 * The delegate is cast to InlineAd in every callback, so a delegate of another type fails with a
 * ClassCastException at the first callback.
 */
package com.cyronor.libs.holder;

import com.cyronor.libs.dispatch.ActionRunnable;
import com.cyronor.libs.xinghe.InlineAd;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.listener.SVOnAdsSdkBannerListener;

/**
 * Holds a delegate for an SDK callback; kind says which role it plays. Kind 6, the only kind, is
 * the banner listener of an InlineAd: a loaded banner is shown on the main thread by
 * ActionRunnable kind 28, which then reports loaded.
 */
public final class BannerListener implements SVOnAdsSdkBannerListener {

    public final int kind;
    public final Object delegate;

    public BannerListener(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The placement id passed by the SDK is not used; only the delegate decides which ad reports.
     */
    @Override // com.cyronor.openads.listener.SVOnAdsSdkBannerListener
    public final void onBannerAdLoadSuccess(String placementId) {
        ((InlineAd) delegate).plugin.mainHandler.post(new ActionRunnable(this, 28));
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkBannerListener
    public final void onBannerAdLoadError(SVAdError error, String placementId) {
        InlineAd.reportSdkError((InlineAd) delegate, error);
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkBannerListener
    public final void onBannerAdShow() {
        ((InlineAd) delegate).reportEvent("shown");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkBannerListener
    public final void onBannerAdClicked() {
        ((InlineAd) delegate).reportEvent("clicked");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkBannerListener
    public final void onBannerAdClosed() {
        ((InlineAd) delegate).reportEvent("closed");
    }
}
