// Stand-in for the Xinghe ad SDK's splash ad (com.cyronor.openads); not the real library.
package com.cyronor.openads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cyronor.openads.listener.SVOnAdsSdkSplashListener;
import com.cyronor.openads.req.SVSplashAdRequest;

/** Loads nothing real; showing puts a plain view in the container. Callbacks arrive on the main looper. */
public class SVAdsSdkSplash {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SVSplashAdRequest request;
    private final SVOnAdsSdkSplashListener listener;
    private View adView;
    private boolean ready;
    private boolean destroyed;

    public SVAdsSdkSplash(Activity activity, SVSplashAdRequest request, SVOnAdsSdkSplashListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            listener.onSplashAdSuccessLoad(request.placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** One show per load: the splash is presented in the container, then closed. */
    public void showAd(ViewGroup container) {
        ready = false;
        adView = new View(container.getContext());
        container.addView(adView);
        main.post(() -> {
            if (destroyed) {
                return;
            }
            listener.onSplashAdSuccessPresent();
            listener.onSplashClosed();
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
