// Stand-in for the Xinghe ad SDK's interstitial ad (com.cyronor.openads); not the real library.
package com.cyronor.openads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cyronor.openads.listener.SVOnAdsSdkInterstitialListener;
import com.cyronor.openads.req.SVInterstitialAdRequest;

import java.util.HashMap;

/** Loads and shows nothing real: callbacks arrive on the main looper, none after destroy. */
public class SVAdsSdkInterstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SVInterstitialAdRequest request;
    private final SVOnAdsSdkInterstitialListener listener;
    private boolean ready;
    private boolean destroyed;

    public SVAdsSdkInterstitial(Activity activity, SVInterstitialAdRequest request, SVOnAdsSdkInterstitialListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            listener.onInterstitialAdLoadSuccess(request.placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** One show per load: the ad is shown, then closed. */
    public void show(Activity activity, HashMap<String, String> options) {
        ready = false;
        main.post(() -> {
            if (destroyed) {
                return;
            }
            listener.onInterstitialAdPlayStart();
            listener.onInterstitialAdClosed();
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
