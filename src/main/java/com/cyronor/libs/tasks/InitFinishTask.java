/*
 * Runnable that closes one initialize attempt of the ad plugin through finishInit. It carries the
 * attempt number and appId that finishInit checks against the current attempt.
 */
package com.cyronor.libs.tasks;

import com.cyronor.libs.xinghe.InitListener;
import com.cyronor.libs.xinghe.XingheAdsPlugin;

/**
 * Ends one initialize attempt of the ad plugin on the main thread, selected by kind. Kind 5 is the
 * time-out (target: the XingheAdsPlugin), kind 6 the SDK's success (target: its InitListener).
 * finishInit ignores either one once the attempt is no longer the current one.
 */
public final class InitFinishTask implements Runnable {

    public final int kind;
    public final Object target;
    public final int attempt;
    public final String appId;

    public InitFinishTask(Object target, int attempt, String appId, int kind) {
        this.kind = kind;
        this.target = target;
        this.attempt = attempt;
        this.appId = appId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 6 reports success with an empty message. Every other kind, not only 5, is treated
        // as the time-out and reports failure with the message timeout.
        switch (this.kind) {
            case 6:
                ((InitListener) this.target).plugin.finishInit(attempt, appId, "", true);
                return;
            default:
                ((XingheAdsPlugin) this.target).finishInit(attempt, appId, "timeout", false);
                return;
        }
    }
}
