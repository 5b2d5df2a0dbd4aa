// Stand-in for the Kuaishou ad SDK's load manager (com.kwad.sdk.api); not the real library.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Every load answers on the main looper with one plain ad: first the request result, then the load. */
public class KsLoadManager {
    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        main.post(() -> {
            List<KsInterstitialAd> ads = new ArrayList<>();
            ads.add(new KsInterstitialAd());
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        main.post(() -> {
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            ads.add(new KsFullScreenVideoAd());
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }
}
