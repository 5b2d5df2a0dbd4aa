/*
 * Backs one Flutter platform view with a FrameLayout and fills it with a banner or a single feed
 * ad. InlineViewFactory creates and registers the instance. A later loadInline call runs load,
 * which builds the SDK object for the type with listeners bound to this instance. attachView puts
 * a rendered view into the container and reports loaded. When Flutter disposes the view, dispose
 * asks the plugin to unregister and release this instance.
 */
package com.cyronor.libs.xinghe;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyronor.libs.feed.FeedLoadListener;
import com.cyronor.libs.holder.BannerListener;
import com.cyronor.openads.SVAdsSdkBanner;
import com.cyronor.openads.SVAdsSdkNativeAd;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.domain.SVNativeAdData;
import com.cyronor.openads.req.SVBannerAdRequest;
import com.cyronor.openads.req.SVNativeAdRequest;

import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;

public final class InlineAd extends AdInstance implements PlatformView {

    public final FrameLayout container;
    public final String type;
    public final String placementId;
    public SVAdsSdkBanner banner;
    public SVAdsSdkNativeAd nativeAd;
    public SVNativeAdData nativeData;
    public boolean loading;
    /**
     * Makes attachView act once. Any later view is ignored.
     */
    public boolean attached;

    public InlineAd(XingheAdsPlugin plugin, String id, Context context, HashMap args) {
        super(plugin, id);
        container = new FrameLayout(context);
        type = XingheAdsPlugin.getString("type", args);
        // Unlike FullscreenAd, an empty placementId is not rejected here but in load.
        placementId = XingheAdsPlugin.getString("placementId", args);
    }

    public static void reportSdkError(InlineAd ad, SVAdError error) {
        ad.reportError(error == null ? "sdk" : error.code);
    }

    public final void attachView(View view) {
        if (attached || view == null) {
            return;
        }
        // A View can have only one parent, so the view is detached from its current parent before
        // being added.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        attached = true;
        reportEvent("loaded");
    }

    @Override // io.flutter.plugin.platform.PlatformView
    public final void dispose() {
        // Goes through the plugin so the instance leaves the map before release runs. release
        // itself returns early if the instance is already released.
        plugin.releaseInstance(id);
    }

    @Override // io.flutter.plugin.platform.PlatformView
    public final View getView() {
        return container;
    }

    @Override // com.cyronor.libs.xinghe.AdInstance
    public final void release() {
        FrameLayout frameLayout = container;
        if (released) {
            return;
        }
        released = true;
        try {
            SVAdsSdkBanner sVAdsSdkBanner = banner;
            if (sVAdsSdkBanner != null) {
                sVAdsSdkBanner.destroy();
            }
            SVAdsSdkNativeAd sVAdsSdkNativeAd = nativeAd;
            if (sVAdsSdkNativeAd != null) {
                sVAdsSdkNativeAd.destroy();
            }
        } finally {
            // Clearing the children removes the attached ad view even if a destroy throws. The
            // container itself stays, because Flutter still holds it through getView.
            frameLayout.removeAllViews();
            banner = null;
            nativeAd = null;
            nativeData = null;
        }
    }

    @Override // com.cyronor.libs.xinghe.AdInstance
    public final void load() {
        // loading is set once and never cleared, so a second loadInline on the same instance
        // fails, even after an error.
        if (loading || placementId.isEmpty()) {
            throw new IllegalStateException("invalid inline load");
        }
        loading = true;
        Activity activity = plugin.requireActivity();
        String str = type;
        if ("banner".equals(str)) {
            banner = new SVAdsSdkBanner(activity, new BannerListener(this, 6));
            banner.loadAd(new SVBannerAdRequest(placementId, null, null));
            return;
        }
        if (!"feed".equals(str)) {
            throw new IllegalArgumentException("unsupported inline type");
        }
        nativeAd = new SVAdsSdkNativeAd(activity, new SVNativeAdRequest(placementId, null, 1, null));
        nativeAd.loadAd(new FeedLoadListener(this, activity));
    }
}
