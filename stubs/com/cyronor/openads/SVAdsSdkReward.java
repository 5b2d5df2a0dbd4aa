// Stand-in for the Xinghe ad SDK's rewarded video ad (com.cyronor.openads); not the real library.
package com.cyronor.openads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyronor.openads.listener.SVOnAdsSdkRewardListener;
import com.cyronor.openads.req.SVRewardAdRequest;

import java.util.HashMap;
import java.util.UUID;

/** Loads and shows nothing real: callbacks arrive on the main looper, none after destroy. */
public class SVAdsSdkReward {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SVRewardAdRequest request;
    private final SVOnAdsSdkRewardListener listener;
    private boolean ready;
    private boolean destroyed;

    public SVAdsSdkReward(Context context, Activity activity, SVRewardAdRequest request, SVOnAdsSdkRewardListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            listener.onVideoAdLoadSuccess(request.placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** One show per load: the video plays to its end, the reward is granted, then it closes. */
    public void show(Activity activity, HashMap<String, String> options) {
        ready = false;
        main.post(() -> {
            if (destroyed) {
                return;
            }
            listener.onVideoAdPlayStart();
            listener.onVideoAdPlayEnd();
            listener.onVideoRewarded(UUID.randomUUID().toString(), new SVRewardVerify(true, null));
            listener.onVideoAdClosed();
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
