/*
 * Supplies one of the scaled fling velocities from a stored ViewConfiguration, reading it again on
 * every get call; the kind chosen at construction fixes which one.
 */
package com.cyronor.libs.compat;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier implements Supplier {
    // 0 supplies the maximum fling velocity, anything else the minimum.
    public final int kind;
    public final ViewConfiguration configuration;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The int result is boxed to Integer because the raw Supplier returns Object.
                return this.configuration.getScaledMaximumFlingVelocity();
            default:
                return this.configuration.getScaledMinimumFlingVelocity();
        }
    }

    public FlingVelocitySupplier(ViewConfiguration viewConfiguration, int kind) {
        this.kind = kind;
        this.configuration = viewConfiguration;
    }
}
