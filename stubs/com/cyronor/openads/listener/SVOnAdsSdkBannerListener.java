// Stand-in for the Xinghe ad SDK's banner listener (com.cyronor.openads.listener); not the real library.
package com.cyronor.openads.listener;

import com.cyronor.openads.domain.SVAdError;

public interface SVOnAdsSdkBannerListener {
    void onBannerAdLoadSuccess(String placementId);

    void onBannerAdLoadError(SVAdError error, String placementId);

    void onBannerAdShow();

    void onBannerAdClicked();

    void onBannerAdClosed();
}
