/*
 * Plugs the Kuaishou adapters into the mediation host. Load, readiness, show, bidding result and
 * destroy are forwarded to the BaseInterstitialAdapter made by the latest load. That adapter's
 * listener calls map one-to-one onto the host's call* methods, so the host sees every outcome
 * through a single object.
 */
package com.quatatix.kuaishou;

import android.app.Activity;

import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.custom.WMCustomInterstitialAdapter;

import java.util.List;
import java.util.Map;

/**
 * The class the mediation host creates by name for Kuaishou interstitial placements. A load makes
 * a FullScreenVideoAdapter when the server settings say adType "fullScreenVideo", an
 * InterstitialAdapter otherwise, with placementId as the seat id. What that adapter reports is
 * passed on to the host.
 */
public final class KuaishouInterstitialCustomAdapter extends WMCustomInterstitialAdapter implements BaseInterstitialAdapter.AdapterListener {

    /**
     * Null until the first loadAd, and replaced on every later one.
     */
    BaseInterstitialAdapter adapter;

    @Override
    public final void loadAd(Map<String, Object> serverExtra) {
        // Any adType other than exactly fullScreenVideo, including a missing one, picks
        // InterstitialAdapter. A missing placementId becomes the seat id "null" through
        // String.valueOf.
        adapter = "fullScreenVideo".equals(serverExtra.get("adType")) ? new FullScreenVideoAdapter(this, this) : new InterstitialAdapter(this, this);
        adapter.loadAd(String.valueOf(serverExtra.get("placementId")));
    }

    @Override
    public final boolean isReady() {
        // Not ready before any load, because adapter is still null.
        return adapter != null && adapter.isReady();
    }

    @Override
    public final void showAd(Activity activity, Map<String, Object> info) {
        // showAd and notifyBiddingResult use adapter directly, so both need an earlier loadAd.
        adapter.showAd(activity, info);
    }

    @Override
    public final void notifyBiddingResult(boolean isWin, Map<String, Object> info) {
        adapter.notifyBiddingResult(isWin, info);
    }

    @Override
    public final void destroyAd() {
        // destroyAd before any load does nothing.
        if (adapter != null) {
            adapter.release();
        }
    }

    // The host waits for the loaded ad itself, so the earlier request result is not passed on.
    @Override
    public final void onInterstitialAdPreLoadSuccess() {
    }

    @Override
    public final void adapterDidLoadBiddingPriceSuccess(String price) {
        callLoadBiddingSuccess(price);
    }

    @Override
    public final void onInterstitialAdLoadSuccess(List<?> ads) {
        callLoadSuccess();
    }

    @Override
    public final void onInterstitialAdFailToLoad(WMAdapterError error) {
        callLoadFail(error);
    }

    @Override
    public final void onInterstitialAdStartPlaying() {
        callAdShow();
    }

    @Override
    public final void onInterstitialAdClick() {
        callAdClick();
    }

    @Override
    public final void onInterstitialAdPlayEnd() {
        callAdPlayComplete();
    }

    @Override
    public final void onInterstitialAdClose() {
        callAdClosed();
    }

    @Override
    public final void onInterstitialAdFailToPlaying(WMAdapterError error) {
        callAdPlayFail(error);
    }
}
