// Stand-in for the Xinghe ad SDK's rewarded video listener (com.cyronor.openads.listener); not the real library.
package com.cyronor.openads.listener;

import com.cyronor.openads.SVRewardVerify;
import com.cyronor.openads.domain.SVAdError;

public interface SVOnAdsSdkRewardListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdLoadError(SVAdError error, String placementId);

    void onVideoAdPlayStart();

    void onVideoAdPlayEnd();

    void onVideoAdPlayError(SVAdError error, String placementId);

    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoRewarded(String transactionId, SVRewardVerify verify);
}
