/*
 * Wraps a Kuaishou SDK full-screen video ad in the BaseInterstitialAdapter contract and turns SDK
 * callbacks into AdapterListener calls. loadAd requests an ad for a numeric seat id and keeps the
 * first ad the SDK returns in fullScreenVideoAd. isReady, showAd and notifyBiddingResult all act
 * on that held ad, and release clears it. The WMCustomInterstitialAdapter supplies the bidding
 * type. For type 0, a stored bid response goes with the load request and a price from the show
 * info is set on the ad. For type 1, the ad's own eCPM is reported back. Exceptions in loading and
 * showing are caught and reported as load or play failures.
 */
package com.quatatix.kuaishou;

import android.app.Activity;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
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

public final class FullScreenVideoAdapter extends BaseInterstitialAdapter {

    /**
     * Receives every load, show and bidding event. Each use is null-checked, so a null listener
     * silently drops those events.
     */
    BaseInterstitialAdapter.AdapterListener listener;

    /**
     * Set by either load callback from the first list element. It is read by the show, readiness
     * and bidding-result calls, and set back to null by release.
     */
    KsFullScreenVideoAd fullScreenVideoAd;

    String tag = "c";

    /**
     * Supplies the bidding type and, for type 0, the bid response string sent with the load
     * request. It is used without a null check.
     */
    WMCustomInterstitialAdapter adapter;

    /**
     * Returns the raw SDK ad object, or null before a load callback has stored one or after
     * release.
     */
    @Override
    public final Object getAd() {
        return fullScreenVideoAd;
    }

    /**
     * Refuses to show unless an ad is held and the SDK reports it enabled. It then registers the
     * interaction listener, builds the play config from the info map and plays; any exception
     * becomes onInterstitialAdFailToPlaying instead of being thrown.
     */
    @Override
    public final void showAd(Activity context, Map<String, Object> info) {
        try {

            // Covers both a load that never delivered an ad and an ad the SDK no longer treats as
            // enabled, such as after release set the field to null.
            if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable()) {
                if (listener != null) {
                    WMAdapterError error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示!");
                    listener.onInterstitialAdFailToPlaying(error);
                }
                return;
            }

            // Registered again on every show, so the callbacks route to the current listener
            // field. A skip is only logged and produces no listener event.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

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
                 * 广告页面关闭
                 */
                public final void onPageDismiss() {
                    SigmobLog.d(tag + " onPageDismiss");
                    if (listener != null) {
                        listener.onInterstitialAdClose();
                    }
                }

                /**
                 * 视频播放异常
                 */
                public final void onVideoPlayError(int what, int extra) {
                    SigmobLog.i(tag + " onVideoPlayError:" + what + ":" + extra);
                    if (listener != null) {
                        // The SDK's what code becomes the error code and extra becomes the
                        // message; for example, what 1 and extra -38 give error code 1 with
                        // message "-38".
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
                 * 视频被跳过
                 */
                public final void onSkippedVideo() {
                    SigmobLog.d(tag + " onSkippedVideo");
                }

                /**
                 * 视频开始播放
                 */
                public final void onVideoPlayStart() {
                    SigmobLog.d(tag + " onVideoPlayStart");
                    if (listener != null) {
                        listener.onInterstitialAdStartPlaying();
                    }
                }

            });
            KsFullScreenVideoAd ksFullScreenVideoAd = fullScreenVideoAd;
            try {
                // Both values are compared with strings, so a non-string playDirection such as
                // Integer 0 fails both equals checks and selects landscape.
                Object playDirection = info.get("playDirection");
                Object muted = info.get("autoPlayMuted");

                KsVideoPlayConfig.Builder k = new KsVideoPlayConfig.Builder();
                // Null, empty or "0" selects portrait. Any other value, for example "1" or "2",
                // selects landscape.
                if (playDirection == null || playDirection.equals("") || playDirection.equals("0")) {
                    k.showLandscape(false);
                } else {
                    k.showLandscape(true);
                }
                // "1" turns sound off and "0" turns it on. Null, empty or any other string leaves
                // the SDK default. A non-CharSequence value makes this cast throw, and the catch
                // below reports that as a play failure.
                if (!TextUtils.isEmpty((CharSequence) muted)) {
                    if (muted.equals("1")) {
                        k.videoSoundEnable(false);
                    } else if (muted.equals("0")) {
                        k.videoSoundEnable(true);
                    }
                }

                // This inner try means a bad eCpm value only prints a stack trace, and the ad is
                // still shown.
                try {
                    if (adapter.getBiddingType() == 0) {
                        Object objPrice = info.get("eCpm");
                        if (objPrice != null) {
                            // The parsed show-time eCpm is passed as the first argument, with 0 as
                            // the second.
                            ksFullScreenVideoAd.setBidEcpm(WMBidUtil.parseLong(objPrice), 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The ad stays in the field after play is requested, so isReady keeps deferring to
                // the SDK's enabled state instead of turning false.
                ksFullScreenVideoAd.showFullScreenVideoAd(context, k.build());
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
     * Builds a scene from the parsed seatId and, for bidding type 0, attaches the stored bid
     * response. The ad arrives asynchronously through one of the callbacks below, so
     * fullScreenVideoAd is unchanged when this method returns. An exception while building or
     * sending the request is reported as a load failure.
     */
    @Override
    public final void loadAd(String seatId) {
        try {

            KsScene.Builder k = new KsScene.Builder(WMBidUtil.parseLong(seatId));
            if (adapter.getBiddingType() == 0) {
                k.setBidResponseV2(adapter.getHbResponseStr());
            }
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(k.build(), new KsLoadManager.FullScreenVideoAdListener() {

                /**
                 * 请求广告失败回调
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
                 * 请求广告成功回调
                 */
                public final void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                    SigmobLog.d(tag + " onFullScreenVideoAdLoad");
                    // A null or empty list is reported as a load failure. A non-empty list stores
                    // its first element and hands the whole list to the listener.
                    if (list != null && list.size() > 0) {
                        fullScreenVideoAd = list.get(0);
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

                /**
                 * 预加载回调
                 */
                public final void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
                    // Pre-load success is reported first, even for an empty list. The held ad is
                    // replaced only when the list has an element, so the price reported below can
                    // come from an ad kept from an earlier load.
                    SigmobLog.d(tag + " onFullScreenVideoResult()");
                    if (listener != null) {
                        listener.onInterstitialAdPreLoadSuccess();
                    }
                    if (list != null && list.size() > 0) {
                        fullScreenVideoAd = list.get(0);
                    }
                    if (fullScreenVideoAd != null) {
                        // For bidding type 1 the ad's own eCPM is reported as a string; for
                        // example, 1500 becomes "1500".
                        if (adapter.getBiddingType() == 1) {
                            int price = fullScreenVideoAd.getECPM();
                            if (listener != null) {
                                listener.adapterDidLoadBiddingPriceSuccess(String.valueOf(price));
                            }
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
     * loss, the exposure-failure report is sent with a reason code and an optional reason object.
     * There is no try here, so a non-Integer reason code or an SDK exception propagates to the
     * caller.
     */
    @Override
    public final void notifyBiddingResult(boolean isWin, Map<String, Object> biddingInfo) {
        // Does nothing until an ad is held; once one is, biddingInfo must be non-null.
        if (fullScreenVideoAd != null) {
            if (isWin) {
                Object bidEcpmObj = biddingInfo.get("bidEcpm");
                Object lossBidEcpmObj = biddingInfo.get("lossBidEcpm");
                SigmobLog.i("c---notifyBiddingResult:" + bidEcpmObj + ":" + lossBidEcpmObj);
                if (bidEcpmObj != null && lossBidEcpmObj != null) {
                    fullScreenVideoAd.setBidEcpm(WMBidUtil.parseLong(bidEcpmObj), WMBidUtil.parseLong(lossBidEcpmObj));
                }
            } else {
                Object reasonCodeObj = biddingInfo.get("adExposureFailedReasonCode");
                // Used when the map has no adExposureFailedReasonCode.
                int reasonCode = 2;
                if (reasonCodeObj != null) {
                    reasonCode = (Integer) reasonCodeObj;
                }
                // The reason may be null. It is logged only when present but is passed to the SDK
                // either way.
                AdExposureFailedReason reason = (AdExposureFailedReason) biddingInfo.get("adExposureFailedReason");
                if (reason != null) {
                    WMLogUtil.i("-------KsFull--AdExposureFailedReason: " + reason.adUserName + " " + reason.adTitle);
                }
                fullScreenVideoAd.reportAdExposureFailed(reasonCode, reason);
            }
        }

    }

    /**
     * Both arguments are stored as given.
     */
    public FullScreenVideoAdapter(WMCustomInterstitialAdapter customAdapter, BaseInterstitialAdapter.AdapterListener baseAdapterListener) {
        this.adapter = customAdapter;
        this.listener = baseAdapterListener;
    }

    /**
     * Asks the SDK whether the held ad is still enabled. No held ad, or an exception from the SDK,
     * yields false.
     */
    @Override
    public final boolean isReady() {
        try {
            if (fullScreenVideoAd != null) {
                return fullScreenVideoAd.isAdEnable();
            }

        } catch (Throwable tr) {
            SigmobLog.e("ks isReady fail:", tr);
        }
        return false;
    }

    /**
     * Only drops the reference, which makes later shows fail the null check until a load callback
     * stores a new ad.
     */
    @Override
    public final void release() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }
}
