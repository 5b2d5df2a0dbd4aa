/*
 * Bridges the SDK's feed-ad load callbacks to an InlineAd. Load errors go to
 * InlineAd.reportSdkError. A success stores one ad on the owner, attaches its interaction and
 * dislike listeners, and asks it to render. The owner's released flag is checked before anything
 * is stored, so a late answer never reaches an ad that is already gone.
 */
package com.cyronor.libs.feed;

import android.app.Activity;

import com.cyronor.libs.xinghe.DislikeListener;
import com.cyronor.libs.xinghe.InlineAd;
import com.cyronor.libs.xinghe.NativeAdListener;
import com.cyronor.openads.SVAdsSdkNativeAd;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.domain.SVNativeAdData;

import java.util.List;

/**
 * Receives the feed ads loaded for an InlineAd. The first one is kept and rendered; the rendered
 * view reaches the ad through NativeAdListener. The dislike dialog belongs to the Activity the
 * load ran for.
 */
public final class FeedLoadListener implements SVAdsSdkNativeAd.NativeAdLoadListener {

    public final InlineAd owner;
    public final Activity activity;

    public FeedLoadListener(InlineAd inlineAd, Activity activity) {
        this.owner = inlineAd;
        this.activity = activity;
    }

    @Override // com.cyronor.openads.SVAdsSdkNativeAd.NativeAdLoadListener
    public final void onNativeAdLoadError(SVAdError sVAdError) {
        InlineAd.reportSdkError(owner, sVAdError);
    }

    @Override // com.cyronor.openads.SVAdsSdkNativeAd.NativeAdLoadListener
    public final void onNativeAdLoadSuccess(List<SVNativeAdData> list) {
        // A result for an ad released meanwhile is dropped.
        if (owner.released) {
            return;
        }
        // An empty answer is an error without an SDK code, reported as "sdk".
        if (list == null || list.isEmpty()) {
            InlineAd.reportSdkError(owner, null);
            return;
        }
        // Only the first ad is used; any further entries in the list are dropped.
        SVNativeAdData data = list.get(0);
        owner.nativeData = data;
        data.setInteractionListener(new NativeAdListener(owner));
        // The dislike callback is tied to the Activity captured at construction, not to any later
        // one.
        data.setDislikeInteractionCallback(activity, new DislikeListener(owner));
        data.render();
    }
}
