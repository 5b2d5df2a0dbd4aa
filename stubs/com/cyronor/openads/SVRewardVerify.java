// Stand-in for the Xinghe ad SDK's reward verification (com.cyronor.openads); not the real library.
package com.cyronor.openads;

public class SVRewardVerify {
    private final boolean reward;
    private final String errorCode;

    public SVRewardVerify(boolean reward, String errorCode) {
        this.reward = reward;
        this.errorCode = errorCode;
    }

    public boolean isReward() {
        return reward;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
