package com.cyronor.libs.xinghe;

import com.quatatix.vivatb.WindMillAd;

/**
 * Neither outcome is handled inline. Both are posted to the main handler, carrying the attempt
 * number and appId that were captured when initialize ran.
 */
public final class InitListener implements WindMillAd.WindMillAdInitListener {

    public final XingheAdsPlugin plugin;
    public final int attempt;
    public final String appId;

    public InitListener(XingheAdsPlugin xingheAdsPlugin, int i, String str) {
        plugin = xingheAdsPlugin;
        attempt = i;
        appId = str;
    }

    @Override
    public final void onInitFailed(int code, String str) {
        plugin.mainHandler.post(new InitFinishRunnable(this, attempt, appId, code));
    }

    @Override
    public final void onInitSuccess() {
        plugin.mainHandler.post(new com.cyronor.libs.tasks.IndexedTask(this, attempt, appId, 6));
    }
}
