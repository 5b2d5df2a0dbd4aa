// Stand-in for the Xinghe ad SDK's native (feed) ad loader (com.cyronor.openads); not the real library.
package com.cyronor.openads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.domain.SVNativeAdData;
import com.cyronor.openads.req.SVNativeAdRequest;

import java.util.ArrayList;
import java.util.List;

/** Answers a load on the main looper with the requested number of plain feed ads, none after destroy. */
public class SVAdsSdkNativeAd {
    public interface NativeAdLoadListener {
        void onNativeAdLoadSuccess(List<SVNativeAdData> ads);

        void onNativeAdLoadError(SVAdError error);
    }

    private final Activity activity;
    private final SVNativeAdRequest request;
    private boolean destroyed;

    public SVAdsSdkNativeAd(Activity activity, SVNativeAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void loadAd(NativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            List<SVNativeAdData> ads = new ArrayList<>();
            for (int i = 0; i < request.adCount; i++) {
                ads.add(new SVNativeAdData(activity));
            }
            listener.onNativeAdLoadSuccess(ads);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
