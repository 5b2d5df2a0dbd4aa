/*
 * Wraps a Function0 as a Runnable: on run, kind 0 hands the action to ViewKt.a, and any other kind
 * calls invoke on it directly and drops its return value.
 */
package com.cyronor.libs.compat;

import androidx.core.view.ViewKt;

import kotlin.jvm.functions.Function0;

public final class ViewRunnable implements Runnable {
    // 0 routes the action through ViewKt, anything else invokes it directly.
    public final int kind;
    public final Function0 action;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewKt.a(this.action);
                return;
            default:
                this.action.invoke();
                return;
        }
    }

    public ViewRunnable(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }
}
