package com.cyronor.libs.xinghe;

/**
 * Carries a failed SDK initialization to the main thread. The integer code is passed on as text,
 * and the attempt number lets finishInit ignore the result if a newer attempt has started.
 */
public final class InitFinishRunnable implements Runnable {

    public final InitListener listener;
    public final int attempt;
    public final String appId;
    public final int code;

    public InitFinishRunnable(InitListener initListener, int i, String str, int i2) {
        listener = initListener;
        attempt = i;
        appId = str;
        code = i2;
    }

    @Override
    public final void run() {
        InitListener initListener = listener;
        initListener.getClass();
        String code = Integer.toString(this.code);
        initListener.plugin.finishInit(attempt, appId, code, false);
    }
}
