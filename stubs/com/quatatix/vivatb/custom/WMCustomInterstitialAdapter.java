// Stand-in for the WindMill mediation SDK's custom interstitial adapter base (com.quatatix.vivatb.custom); not the real library.
package com.quatatix.vivatb.custom;

import android.app.Activity;

import com.quatatix.vivatb.base.WMAdapterError;

import java.util.Map;

/**
 * The mediation host creates a subclass by its class name, sets the bidding fields and the host
 * listener, and calls the abstract methods. The adapter answers through the call* methods, which
 * the host listener hears by name with the error or price they carry.
 */
public abstract class WMCustomInterstitialAdapter {
    public interface HostListener {
        void onAdapterCall(String name, Object detail);
    }

    public HostListener hostListener;
    /** 0: server bidding with hbResponseStr; 1: client bidding, the adapter reports a price; -1: none. */
    public int biddingType = -1;
    public String hbResponseStr;

    public int getBiddingType() {
        return biddingType;
    }

    public String getHbResponseStr() {
        return hbResponseStr;
    }

    public abstract void loadAd(Map<String, Object> serverExtra);

    public abstract boolean isReady();

    public abstract void showAd(Activity activity, Map<String, Object> info);

    public abstract void notifyBiddingResult(boolean isWin, Map<String, Object> info);

    public abstract void destroyAd();

    public void callLoadBiddingSuccess(String price) {
        tell("loadBiddingSuccess", price);
    }

    public void callLoadSuccess() {
        tell("loadSuccess", null);
    }

    public void callLoadFail(WMAdapterError error) {
        tell("loadFail", error);
    }

    public void callAdShow() {
        tell("adShow", null);
    }

    public void callAdClick() {
        tell("adClick", null);
    }

    public void callAdPlayComplete() {
        tell("adPlayComplete", null);
    }

    public void callAdClosed() {
        tell("adClosed", null);
    }

    public void callAdPlayFail(WMAdapterError error) {
        tell("adPlayFail", error);
    }

    private void tell(String name, Object detail) {
        if (hostListener != null) {
            hostListener.onAdapterCall(name, detail);
        }
    }
}
