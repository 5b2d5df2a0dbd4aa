// Stand-in for the Kuaishou ad SDK's interstitial ad (com.kwad.sdk.api); not the real library.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.model.AdExposureFailedReason;

/** A plain ad with no price; showing calls the shown and closed callbacks on the main looper. */
public class KsInterstitialAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getECPM() {
        return 0;
    }

    /** Price reports go to the ad network; there is none here. */
    public void setBidEcpm(long bidEcpm, long lossBidEcpm) {
    }

    public void reportAdExposureFailed(int reasonCode, AdExposureFailedReason reason) {
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onAdShow();
                l.onPageDismiss();
            }
        });
    }
}
