/*
 * Base type that keeps, for its whole life, the Android Handler its delayed work is posted to.
 */
package com.cyronor.libs.handlers;

import android.os.Handler;

/**
 * Holds the handler its delayed runnables are posted on.
 */
public class HandlerOwner {
    public final Handler handler;

    public HandlerOwner(Handler handler) {
        this.handler = handler;
    }
}
