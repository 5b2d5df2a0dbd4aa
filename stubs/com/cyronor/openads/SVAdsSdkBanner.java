// Stand-in for the Xinghe ad SDK's banner ad (com.cyronor.openads); not the real library.
package com.cyronor.openads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyronor.openads.listener.SVOnAdsSdkBannerListener;
import com.cyronor.openads.req.SVBannerAdRequest;

/** Loads nothing real; showing puts a plain FrameLayout in the container. Callbacks arrive on the main looper. */
public class SVAdsSdkBanner {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final SVOnAdsSdkBannerListener listener;
    private FrameLayout bannerView;
    private boolean ready;
    private boolean destroyed;

    public SVAdsSdkBanner(Activity activity, SVOnAdsSdkBannerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd(SVBannerAdRequest request) {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            listener.onBannerAdLoadSuccess(request.placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(ViewGroup container) {
        ready = false;
        bannerView = new FrameLayout(activity);
        container.addView(bannerView);
        main.post(() -> {
            if (!destroyed) {
                listener.onBannerAdShow();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        if (bannerView != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }
}
