/*
 * Contract shared by the Kuaishou interstitial and full-screen video adapters.
 * KuaishouInterstitialCustomAdapter picks one implementation per load and forwards the host's
 * calls to it, and the implementation answers through AdapterListener.
 */
package com.quatatix.kuaishou;

import android.app.Activity;

import com.quatatix.vivatb.base.WMAdapterError;

import java.util.List;
import java.util.Map;

/**
 * One kind of Kuaishou ad as the mediation layer sees it: load by seat id, readiness, show,
 * bidding results and release. Every outcome goes back through the AdapterListener.
 */
public abstract class BaseInterstitialAdapter {

    /**
     * What an adapter reports. A load ends in onInterstitialAdLoadSuccess or
     * onInterstitialAdFailToLoad; a show in onInterstitialAdClose or onInterstitialAdFailToPlaying.
     */
    public interface AdapterListener {
        /**
         * KuaishouInterstitialCustomAdapter leaves this one empty, so it never reaches the host.
         */
        void onInterstitialAdPreLoadSuccess();

        /**
         * The price arrives as text and is passed to the host unchanged.
         */
        void adapterDidLoadBiddingPriceSuccess(String price);

        void onInterstitialAdLoadSuccess(List<?> ads);

        void onInterstitialAdFailToLoad(WMAdapterError error);

        void onInterstitialAdStartPlaying();

        void onInterstitialAdClick();

        void onInterstitialAdPlayEnd();

        void onInterstitialAdClose();

        void onInterstitialAdFailToPlaying(WMAdapterError error);
    }

    public abstract Object getAd();

    public abstract void loadAd(String seatId);

    public abstract boolean isReady();

    public abstract void showAd(Activity context, Map<String, Object> info);

    public abstract void notifyBiddingResult(boolean isWin, Map<String, Object> biddingInfo);

    public abstract void release();
}
