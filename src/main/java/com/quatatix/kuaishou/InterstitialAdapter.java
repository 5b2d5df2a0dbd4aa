/*
 * Wraps a Kuaishou SDK interstitial ad in the BaseInterstitialAdapter contract and turns SDK
 * callbacks into AdapterListener calls. loadAd clears the adLoaded flag and requests an ad. The
 * load callback stores the first returned ad in interstitialAd, sets adLoaded, and for bidding
 * type 1 reports the ad's eCPM before signalling load success. showAd requires both the ad and the
 * flag, plays the ad with a config built from the info map, then clears the flag, so each loaded
 * ad is shown at most once. notifyBiddingResult forwards win prices or a loss report to the held
 * ad, and release drops it.
 */
package com.quatatix.kuaishou;

import android.app.Activity;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.quatatix.vivacn.logger.SigmobLog;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.base.WMBidUtil;
import com.quatatix.vivatb.base.WMLogUtil;
import com.quatatix.vivatb.custom.WMCustomInterstitialAdapter;

import java.util.List;
import java.util.Map;

public final class InterstitialAdapter extends BaseInterstitialAdapter {

    /**
     * Receives every load, show and bidding event. Each use is null-checked, so a null listener
     * silently drops those events.
     */
    BaseInterstitialAdapter.AdapterListener listener;

    /**
     * Set only by onInterstitialAdLoad and read by every other method. It stays set after a show;
     * only release sets it back to null.
     */
    public KsInterstitialAd interstitialAd;

    /**
     * Reset at the start of each load, set when a non-empty ad list arrives, and cleared after a
     * successful show request. Together with a non-null ad, it decides isReady.
     */
    boolean adLoaded = false;

    /**
     * Supplies the bidding type and, for type 0, the bid response sent with the load request. It
     * is used without a null check.
     */
    WMCustomInterstitialAdapter adapter;

    String tag = "KuaiShouInteractionExpressAd";

    /**
     * Returns the raw SDK ad, which may still be non-null after it has been shown.
     */
    @Override
    public final Object getAd() {
        return interstitialAd;
    }

    /**
     * Refuses to show unless an ad is held and adLoaded is set. It then registers the interaction
     * listener, builds the play config and plays; any exception becomes
     * onInterstitialAdFailToPlaying.
     */
    @Override
    public final void showAd(Activity context, Map<String, Object> info) {
        try {

            if (interstitialAd == null || !adLoaded) {
                if (listener != null) {
                    WMAdapterError error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示!");
                    listener.onInterstitialAdFailToPlaying(error);
                }
                return;
            }

            // Here onAdShow, not onVideoPlayStart, drives onInterstitialAdStartPlaying, and
            // onPageDismiss, not onAdClosed, drives onInterstitialAdClose. A skip only logs.
            interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {

                /**
                 * 广告被点击
                 */
                public final void onAdClicked() {
                    SigmobLog.d(tag + " onAdClicked");
                    if (listener != null) {
                        listener.onInterstitialAdClick();
                    }
                }

                /**
                 * 广告被关闭
                 */
                public final void onAdClosed() {
                    SigmobLog.d(tag + " onAdClosed");
                }

                /**
                 * 视频播放异常
                 */
                public final void onVideoPlayError(int what, int extra) {
                    SigmobLog.i(tag + " onVideoPlayError:" + what + ":" + extra);
                    if (listener != null) {
                        // what becomes the error code and extra the message; for example, what 1
                        // and extra -38 give code 1 with message "-38".
                        WMAdapterError error = new WMAdapterError(what, String.valueOf(extra));
                        listener.onInterstitialAdFailToPlaying(error);
                    }
                }

                /**
                 * 视频播放完毕
                 */
                public final void onVideoPlayEnd() {
                    SigmobLog.d(tag + " onVideoPlayEnd");
                    if (listener != null) {
                        listener.onInterstitialAdPlayEnd();
                    }
                }

                /**
                 * 视频播放开始
                 */
                public final void onVideoPlayStart() {
                    SigmobLog.d(tag + " onVideoPlayStart");
                }

                /**
                 * 广告被跳过
                 */
                public final void onSkippedAd() {
                    SigmobLog.d(tag + " onSkippedAd");

                }

                /**
                 * 广告展示
                 */
                public final void onAdShow() {
                    SigmobLog.d(tag + " onAdShow");
                    if (listener != null) {
                        listener.onInterstitialAdStartPlaying();
                    }
                }

                public final void onPageDismiss() {
                    SigmobLog.d(tag + " onPageDismiss");
                    if (listener != null) {
                        listener.onInterstitialAdClose();
                    }
                }

            });
            KsInterstitialAd ksInterstitialAd = interstitialAd;
            try {
                Object playDirection = info.get("playDirection");
                Object muted = info.get("autoPlayMuted");

                KsVideoPlayConfig.Builder k = new KsVideoPlayConfig.Builder();
                // Null, empty or "0" selects portrait. Any other value, including a non-string
                // such as Integer 0, selects landscape, because the comparisons are against
                // strings.
                if (playDirection == null || playDirection.equals("") || playDirection.equals("0")) {
                    k.showLandscape(false);
                } else {
                    k.showLandscape(true);
                }
                // "1" turns sound off and "0" turns it on. Null, empty or any other string keeps
                // the SDK default. A non-CharSequence value makes this cast throw, which is
                // reported as a play failure.
                if (!TextUtils.isEmpty((CharSequence) muted)) {
                    if (muted.equals("1")) {
                        k.videoSoundEnable(false);
                    } else if (muted.equals("0")) {
                        k.videoSoundEnable(true);
                    }
                }

                // This inner try means a bad eCpm value only prints a stack trace and does not
                // stop the show.
                try {
                    if (adapter.getBiddingType() == 0) {
                        Object objPrice = info.get("eCpm");
                        if (objPrice != null) {
                            ksInterstitialAd.setBidEcpm(WMBidUtil.parseLong(objPrice), 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // adLoaded is cleared only after this call returns. A second showAd is then
                // refused until loadAd succeeds again; if this call throws, the flag stays set.
                ksInterstitialAd.showInterstitialAd(context, k.build());
                adLoaded = false;
            } catch (Throwable tr) {
                SigmobLog.e("ks showAd fail:", tr);
                if (listener != null) {
                    WMAdapterError error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), tr.getMessage());
                    listener.onInterstitialAdFailToPlaying(error);
                }
            }
        } catch (Throwable th) {
            // Reached for failures before the inner try, such as registering the interaction
            // listener.
            if (listener != null) {
                WMAdapterError error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), th.getMessage());
                listener.onInterstitialAdFailToPlaying(error);
            }
        }
    }

    /**
     * Needs both a held ad and the loaded flag, so it is false before any load, after a show, and
     * after release.
     */
    @Override
    public final boolean isReady() {
        return adLoaded && interstitialAd != null;
    }

    /**
     * Clears adLoaded first so a stale ad cannot count as ready during a new request. It then
     * builds the scene from seatId plus, for bidding type 0, the stored bid response. Results
     * arrive asynchronously, and an exception while building or sending the request is reported as
     * a load failure.
     */
    @Override
    public final void loadAd(String seatId) {
        try {
            adLoaded = false;
            KsScene.Builder k = new KsScene.Builder(WMBidUtil.parseLong(seatId));
            if (adapter.getBiddingType() == 0) {
                k.setBidResponseV2(adapter.getHbResponseStr());
            }
            KsAdSDK.getLoadManager().loadInterstitialAd(k.build(), new KsLoadManager.InterstitialAdListener() {

                /**
                 * 拉取广告结果回调
                 */
                public final void onRequestResult(int i) {
                    // Signals pre-load success for every result code, without looking at i.
                    SigmobLog.i(tag + " onRequestResult:" + i);
                    if (listener != null) {
                        listener.onInterstitialAdPreLoadSuccess();
                    }
                }

                /**
                 * 拉取插屏广告失败
                 */
                public final void onError(int i, String s) {
                    // The SDK's error code and message pass through unchanged as the load error.
                    SigmobLog.d(tag + " onError:" + i + ":" + s);
                    if (listener != null) {
                        WMAdapterError error = new WMAdapterError(i, s);
                        listener.onInterstitialAdFailToLoad(error);
                    }
                }

                /**
                 * 拉取插屏广告回调
                 */
                public final void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                    SigmobLog.d(tag + " onInterstitialAdLoad");
                    // A null or empty list is reported as a load failure. adLoaded is set before
                    // the first element is read, so a null first element leaves the flag true but
                    // isReady false.
                    if (list != null && list.size() > 0) {
                        adLoaded = true;
                        interstitialAd = list.get(0);
                        if (interstitialAd != null) {
                            // For bidding type 1 the price is reported before load success; for
                            // example, an eCPM of 1500 is sent as "1500".
                            if (adapter.getBiddingType() == 1) {
                                int price = interstitialAd.getECPM();
                                if (listener != null) {
                                    listener.adapterDidLoadBiddingPriceSuccess(String.valueOf(price));
                                }
                            }

                        }
                        if (listener != null) {
                            listener.onInterstitialAdLoadSuccess(list);
                        }
                    } else {
                        if (listener != null) {
                            WMAdapterError error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "adList is null");
                            listener.onInterstitialAdFailToLoad(error);
                        }
                    }
                }
            });

        } catch (Throwable tr) {
            SigmobLog.e("ks loadAd fail:", tr);
            if (listener != null) {
                WMAdapterError error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), tr.getMessage());
                listener.onInterstitialAdFailToLoad(error);
            }
        }
    }

    /**
     * On a win, the ad receives the bid and loss prices only when both keys are present. On a
     * loss, it sends the exposure-failure report. There is no try here, so a non-Integer reason
     * code or an SDK exception propagates to the caller.
     */
    @Override
    public final void notifyBiddingResult(boolean isWin, Map<String, Object> biddingInfo) {
        WMLogUtil.i("-------KsInteraction---notifyBiddingResult: " + isWin);
        // Does nothing until an ad is held; once one is, biddingInfo must be non-null.
        if (interstitialAd != null) {
            if (isWin) {
                Object bidEcpmObj = biddingInfo.get("bidEcpm");
                Object lossBidEcpmObj = biddingInfo.get("lossBidEcpm");
                SigmobLog.i("d ---notifyBiddingResult:" + bidEcpmObj + ":" + lossBidEcpmObj);
                if (bidEcpmObj != null && lossBidEcpmObj != null) {
                    interstitialAd.setBidEcpm(WMBidUtil.parseLong(bidEcpmObj), WMBidUtil.parseLong(lossBidEcpmObj));
                }
            } else {
                Object reasonCodeObj = biddingInfo.get("adExposureFailedReasonCode");
                // Used when the map has no adExposureFailedReasonCode.
                int reasonCode = 2;
                if (reasonCodeObj != null) {
                    reasonCode = (Integer) reasonCodeObj;
                }
                // The reason may be null. It is logged only when present but passed to the SDK
                // either way.
                AdExposureFailedReason reason = (AdExposureFailedReason) biddingInfo.get("adExposureFailedReason");
                if (reason != null) {
                    WMLogUtil.i("----KsInteraction---Reason: " + reason.adUserName + " " + reason.adTitle + " " + reason.isShow + " click: " + reason.isClick);
                }
                interstitialAd.reportAdExposureFailed(reasonCode, reason);
            }
        }

    }

    /**
     * Both arguments are stored as given; adLoaded starts false.
     */
    public InterstitialAdapter(WMCustomInterstitialAdapter customAdapter, BaseInterstitialAdapter.AdapterListener baseAdapterListener) {
        this.adapter = customAdapter;
        this.listener = baseAdapterListener;
    }

    /**
     * Drops the ad reference but leaves adLoaded unchanged. isReady and showAd still refuse,
     * because both also need a non-null ad.
     */
    @Override
    public final void release() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }
}
