/*
 * Holds one splash, interstitial or rewarded ad built from the arguments of a load call. The
 * constructor reads type, placementId, userId and a copy of options. load builds exactly one SDK
 * object for the type, with an AdEventListener bound to this instance, and starts loading it.
 * showFullscreen presents whichever SDK object is ready, and release destroys them and detaches
 * any splash container. load and showFullscreen each succeed at most once per instance, guarded by
 * the loaded and shown flags.
 */
package com.cyronor.libs.xinghe;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyronor.openads.SVAdsSdkInterstitial;
import com.cyronor.openads.SVAdsSdkReward;
import com.cyronor.openads.SVAdsSdkSplash;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.req.SVInterstitialAdRequest;
import com.cyronor.openads.req.SVRewardAdRequest;
import com.cyronor.openads.req.SVSplashAdRequest;

import java.util.HashMap;

public final class FullscreenAd extends AdInstance {

    public final String userId;
    public final String type;
    /**
     * Copy of the options argument that keeps only String keys. It is empty when options is absent
     * or not a map.
     */
    public final HashMap options;
    public final String placementId;
    public SVAdsSdkInterstitial interstitialAd;
    public SVAdsSdkReward rewardAd;
    public SVAdsSdkSplash splashAd;
    public FrameLayout splashContainer;
    public boolean loaded;
    public boolean shown;

    public FullscreenAd(XingheAdsPlugin plugin, String id, HashMap args) {
        super(plugin, id);
        type = XingheAdsPlugin.getString("type", args);
        placementId = XingheAdsPlugin.getString("placementId", args);
        userId = XingheAdsPlugin.getString("userId", args);
        options = XingheAdsPlugin.copyMap(args.get("options"));
        // An empty placementId, which includes a missing or non-String one, fails construction.
        // The plugin's load call then never registers the instance or calls load().
        if (placementId.isEmpty()) {
            throw new IllegalArgumentException("placement required");
        }
    }

    public static void reportSdkError(FullscreenAd ad, SVAdError error) {
        ad.reportError(error == null ? "sdk" : error.code);
    }

    @Override // com.cyronor.libs.xinghe.AdInstance
    public final void release() {
        if (released) {
            return;
        }
        // Marked before destroying, so re-entry returns early even if a destroy call throws.
        released = true;
        try {
            SVAdsSdkSplash sVAdsSdkSplash = splashAd;
            if (sVAdsSdkSplash != null) {
                sVAdsSdkSplash.destroy();
            }
            SVAdsSdkInterstitial sVAdsSdkInterstitial = interstitialAd;
            if (sVAdsSdkInterstitial != null) {
                sVAdsSdkInterstitial.destroy();
            }
            SVAdsSdkReward sVAdsSdkReward = rewardAd;
            if (sVAdsSdkReward != null) {
                sVAdsSdkReward.destroy();
            }
        } finally {
            // Runs even if a destroy throws, so the splash container leaves the decor view and
            // every SDK reference is dropped.
            FrameLayout frameLayout = splashContainer;
            if (frameLayout != null && (frameLayout.getParent() instanceof ViewGroup)) {
                ((ViewGroup) splashContainer.getParent()).removeView(splashContainer);
            }
            splashContainer = null;
            splashAd = null;
            interstitialAd = null;
            rewardAd = null;
        }
    }

    @Override // com.cyronor.libs.xinghe.AdInstance
    public final void load() {
        if (loaded) {
            throw new IllegalStateException("already loaded");
        }
        // Set before the SDK object is built, so a load that throws still cannot be retried on
        // this instance.
        loaded = true;
        Activity activity = plugin.requireActivity();
        String str = type;
        switch (str) {
            case "interstitial":
                interstitialAd = new SVAdsSdkInterstitial(activity, new SVInterstitialAdRequest(placementId, null, null), new AdEventListener(this));
                interstitialAd.loadAd();
                return;
            case "rewarded":
                // A rewarded load needs a user id that matches the session token in the options.
                if (userId.isEmpty() || !userId.equals(options.get("sessionToken"))) {
                    throw new IllegalArgumentException("reward session required");
                }
                // The SDK request gets its own copy of options, so the stored map is not shared
                // with it.
                rewardAd = new SVAdsSdkReward(activity, activity, new SVRewardAdRequest(placementId, userId, new HashMap(options)), new AdEventListener(this));
                rewardAd.loadAd();
                return;
            case "splash":
                splashAd = new SVAdsSdkSplash(activity, new SVSplashAdRequest(placementId, null, null), new AdEventListener(this));
                // Splash only loads here. Showing waits for showFullscreen.
                splashAd.loadAdOnly();
                return;
            default:
                throw new IllegalArgumentException("unsupported fullscreen type");
        }
    }

    @Override // com.cyronor.libs.xinghe.AdInstance
    public final void showFullscreen() {
        Activity activity = plugin.requireActivity();
        if (shown) {
            throw new IllegalStateException("already shown");
        }
        SVAdsSdkSplash sVAdsSdkSplash = splashAd;
        // Checks splash, then interstitial, then rewarded. load sets only one of them, so the
        // order only decides which readiness check runs.
        if (sVAdsSdkSplash != null && sVAdsSdkSplash.isReady()) {
            // The container fills the decor view, so the splash covers the whole window.
            splashContainer = new FrameLayout(activity);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(splashContainer,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            splashAd.showAd(splashContainer);
        } else {
            SVAdsSdkInterstitial sVAdsSdkInterstitial = interstitialAd;
            if (sVAdsSdkInterstitial != null && sVAdsSdkInterstitial.isReady()) {
                interstitialAd.show(activity, null);
            } else {
                SVAdsSdkReward sVAdsSdkReward = rewardAd;
                if (sVAdsSdkReward == null || !sVAdsSdkReward.isReady()) {
                    throw new IllegalStateException("ad not ready");
                }
                rewardAd.show(activity, null);
            }
        }
        // Set only after a show call returns. A not-ready exception leaves shown false, so show
        // can be tried again.
        shown = true;
    }
}
