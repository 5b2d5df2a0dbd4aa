/*
 * Adapts the callbacks of the splash, interstitial and rewarded listener interfaces to one
 * FullscreenAd, so a single listener class serves whichever ad kind FullscreenAd.load creates.
 * Each lifecycle callback is mapped to an event name (loaded, shown, clicked, closed or
 * videoCompleted) and passed to owner.reportEvent. Each load or play error goes through
 * FullscreenAd.reportSdkError, which reports the code sdk when the error is null. The reward
 * callback alone builds its own payload and posts a reward task to the plugin's main handler.
 */
package com.cyronor.libs.xinghe;

import com.cyronor.libs.callbacks.ChannelEventTask;
import com.cyronor.openads.SVRewardVerify;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.listener.SVOnAdsSdkInterstitialListener;
import com.cyronor.openads.listener.SVOnAdsSdkRewardListener;
import com.cyronor.openads.listener.SVOnAdsSdkSplashListener;

import java.util.HashMap;

public final class AdEventListener implements SVOnAdsSdkSplashListener, SVOnAdsSdkInterstitialListener, SVOnAdsSdkRewardListener {

    public final FullscreenAd owner;

    public AdEventListener(FullscreenAd fullscreenAd) {
        owner = fullscreenAd;
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkInterstitialListener
    public void onInterstitialAdClicked() {
        owner.reportEvent("clicked");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkInterstitialListener
    public void onInterstitialAdClosed() {
        owner.reportEvent("closed");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkInterstitialListener
    public void onInterstitialAdLoadError(SVAdError error, String placementId) {
        // The placementId argument is not forwarded. Only the SDK error code reaches the reported
        // error.
        FullscreenAd.reportSdkError(owner, error);
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkInterstitialListener
    public void onInterstitialAdLoadSuccess(String placementId) {
        owner.reportEvent("loaded");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkInterstitialListener
    public void onInterstitialAdPlayEnd() {
        // Interstitial and rewarded play-end both map to videoCompleted. The splash interface has
        // no such callback here.
        owner.reportEvent("videoCompleted");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkInterstitialListener
    public void onInterstitialAdPlayError(SVAdError error, String placementId) {
        FullscreenAd.reportSdkError(owner, error);
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkInterstitialListener
    public void onInterstitialAdPlayStart() {
        owner.reportEvent("shown");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkSplashListener
    public void onSplashAdClicked() {
        owner.reportEvent("clicked");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkSplashListener
    public void onSplashAdFailToLoad(SVAdError error, String placementId) {
        FullscreenAd.reportSdkError(owner, error);
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkSplashListener
    public void onSplashAdSuccessLoad(String placementId) {
        owner.reportEvent("loaded");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkSplashListener
    public void onSplashAdSuccessPresent() {
        owner.reportEvent("shown");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkSplashListener
    public void onSplashClosed() {
        owner.reportEvent("closed");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkRewardListener
    public void onVideoAdClicked() {
        owner.reportEvent("clicked");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkRewardListener
    public void onVideoAdClosed() {
        owner.reportEvent("closed");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkRewardListener
    public void onVideoAdLoadError(SVAdError error, String placementId) {
        FullscreenAd.reportSdkError(owner, error);
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkRewardListener
    public void onVideoAdLoadSuccess(String placementId) {
        owner.reportEvent("loaded");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkRewardListener
    public void onVideoAdPlayEnd() {
        owner.reportEvent("videoCompleted");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkRewardListener
    public void onVideoAdPlayError(SVAdError error, String placementId) {
        FullscreenAd.reportSdkError(owner, error);
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkRewardListener
    public void onVideoAdPlayStart() {
        owner.reportEvent("shown");
    }

    @Override // com.cyronor.openads.listener.SVOnAdsSdkRewardListener
    public void onVideoRewarded(String transactionId, SVRewardVerify verify) {
        // isReward is false when verify is null. An error code that is null, longer than 64
        // characters or holds any other character becomes an empty string, so "E-42" is kept but
        // "E 42" is sent as "". A null transactionId also becomes an empty string.
        FullscreenAd ad = owner;
        XingheAdsPlugin plugin = ad.plugin;
        // Only forward error codes made of safe characters.
        HashMap extra = XingheAdsPlugin.mapOf("isReward", verify != null && verify.isReward(), "errorCode", (verify == null || verify.getErrorCode() == null || !verify.getErrorCode().matches("[a-zA-Z0-9_-]{0,64}")) ? "" : verify.getErrorCode(), "transactionId", transactionId == null ? "" : transactionId);
        // Unlike the other callbacks, this one posts the task with a custom payload and the event
        // name reward instead of going through reportEvent.
        plugin.mainHandler.post(new ChannelEventTask(plugin, ad, extra, "reward", 5));
    }
}
