// Stand-in for the Xinghe ad SDK's splash listener (com.cyronor.openads.listener); not the real library.
package com.cyronor.openads.listener;

import com.cyronor.openads.domain.SVAdError;

public interface SVOnAdsSdkSplashListener {
    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdFailToLoad(SVAdError error, String placementId);

    void onSplashAdSuccessPresent();

    void onSplashAdClicked();

    void onSplashClosed();
}
