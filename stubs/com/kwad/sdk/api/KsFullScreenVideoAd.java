// Stand-in for the Kuaishou ad SDK's full-screen video ad (com.kwad.sdk.api); not the real library.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.model.AdExposureFailedReason;

/** A plain ad with no price, enabled until shown; showing calls the start and close callbacks on the main looper. */
public class KsFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onSkippedVideo();

        void onVideoPlayStart();
    }

    private FullScreenVideoAdInteractionListener listener;
    private boolean enabled = true;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isAdEnable() {
        return enabled;
    }

    public int getECPM() {
        return 0;
    }

    /** Price reports go to the ad network; there is none here. */
    public void setBidEcpm(long bidEcpm, long lossBidEcpm) {
    }

    public void reportAdExposureFailed(int reasonCode, AdExposureFailedReason reason) {
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        enabled = false;
        FullScreenVideoAdInteractionListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onVideoPlayStart();
                l.onPageDismiss();
            }
        });
    }
}
