// Stand-in for the Xinghe ad SDK's entry point (com.cyronor.openads); not the real library.
package com.cyronor.openads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quatatix.vivatb.WindMillAd;

public class SVAdsSdk {
    private static SVAdsSdk shared;

    private WindMillAd.WindMillAdInitListener initListener;
    public boolean adult;
    public boolean personalized;
    public boolean debug;
    public String appId;

    public static synchronized SVAdsSdk sharedAds() {
        if (shared == null) {
            shared = new SVAdsSdk();
        }
        return shared;
    }

    /** Drops the shared instance; the next sharedAds() starts from nothing. */
    public static synchronized void destroy() {
        shared = null;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        personalized = on;
    }

    public void setDebugEnable(boolean enable) {
        debug = enable;
    }

    public void setWindMillAdInitListener(WindMillAd.WindMillAdInitListener listener) {
        initListener = listener;
    }

    /** Init always succeeds; the listener set before this call hears it on the main looper. */
    public void startWithAppId(Context context, String appId) {
        this.appId = appId;
        WindMillAd.WindMillAdInitListener listener = initListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitSuccess);
        }
    }
}
