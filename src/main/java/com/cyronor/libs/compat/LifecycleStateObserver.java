/*
 * Routes lifecycle events to one of three static handlers, each given the two objects captured at
 * construction plus the owner and the event. Kind 0 targets MenuHostHelper, kind 1
 * LifecycleController, and any other kind ComponentActivity.
 */
package com.cyronor.libs.compat;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cyronor.libs.coroutines.LifecycleHandler;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    // Selects which lifecycle handler the event is forwarded to.
    public final int kind;
    /**
     * The types of first and second vary with kind and are only cast in onStateChanged, so objects
     * that do not match the kind fail with ClassCastException on the first event rather than at
     * construction.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                MenuHostHelper.b((MenuHostHelper) this.first, (MenuProvider) this.second, owner, event);
                return;
            case 1:
                LifecycleController.a((LifecycleController) this.first, (LifecycleHandler) this.second, owner, event);
                return;
            default:
                ComponentActivity.f((OnBackPressedDispatcher) this.first, (ComponentActivity) this.second, owner, event);
                return;
        }
    }

    public LifecycleStateObserver(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
