/*
 * Main-thread task that reports a failed SDK initialization. It passes the attempt number, the app
 * id and the numeric failure code as a string to XingheAdsPlugin.finishInit with success false.
 */
package com.cyronor.libs.xinghe;

public final class InitFinishRunnable implements Runnable {

    public final InitListener listener;
    public final int attempt;
    public final String appId;
    public final int code;

    public InitFinishRunnable(InitListener listener, int attempt, String appId, int code) {
        this.listener = listener;
        this.attempt = attempt;
        this.appId = appId;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InitListener initListener = listener;
        // Throws NullPointerException when no listener was given.
        initListener.getClass();
        String code = Integer.toString(this.code);
        initListener.plugin.finishInit(attempt, appId, code, false);
    }
}
