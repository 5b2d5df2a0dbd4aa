// Stand-in for the Xinghe ad SDK's interstitial listener (com.cyronor.openads.listener); not the real library.
package com.cyronor.openads.listener;

import com.cyronor.openads.domain.SVAdError;

public interface SVOnAdsSdkInterstitialListener {
    void onInterstitialAdLoadSuccess(String placementId);

    void onInterstitialAdLoadError(SVAdError error, String placementId);

    void onInterstitialAdPlayStart();

    void onInterstitialAdPlayEnd();

    void onInterstitialAdPlayError(SVAdError error, String placementId);

    void onInterstitialAdClicked();

    void onInterstitialAdClosed();
}
