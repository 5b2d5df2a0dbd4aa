/*
 * Receives the SDK's init outcome and moves it onto the plugin's main handler. The outcome is
 * tagged with the attempt number and app id captured when initialize started, so finishInit can
 * drop results from stale attempts. Failure posts an InitFinishRunnable carrying the code, and
 * success posts an InitFinishTask.
 */
package com.cyronor.libs.xinghe;

import com.cyronor.libs.tasks.InitFinishTask;
import com.quatatix.vivatb.WindMillAd;

public final class InitListener implements WindMillAd.WindMillAdInitListener {

    public final XingheAdsPlugin plugin;
    public final int attempt;
    public final String appId;

    public InitListener(XingheAdsPlugin plugin, int attempt, String appId) {
        this.plugin = plugin;
        this.attempt = attempt;
        this.appId = appId;
    }

    @Override // com.quatatix.vivatb.WindMillAd.WindMillAdInitListener
    public final void onInitFailed(int code, String message) {
        plugin.mainHandler.post(new InitFinishRunnable(this, attempt, appId, code));
    }

    @Override // com.quatatix.vivatb.WindMillAd.WindMillAdInitListener
    public final void onInitSuccess() {
        plugin.mainHandler.post(new InitFinishTask(this, attempt, appId, 6));
    }
}
