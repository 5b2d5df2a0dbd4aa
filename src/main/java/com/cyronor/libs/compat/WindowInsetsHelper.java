/*
 * Static wrappers over WindowInsets.Builder and WindowInsetsAnimation.Bounds. The builder helpers
 * apply, for the types in a mask, one insets value, a visibility flag or Insets.NONE to the given
 * builder.
 */
package com.cyronor.libs.compat;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

public abstract class WindowInsetsHelper {
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void setInsetsVisible(WindowInsets.Builder builder, int typeMask, boolean visible) {
        builder.setVisible(typeMask, visible);
    }

    public static void ignore() {
    }

    public static void setInsetsEmpty(WindowInsets.Builder builder, int typeMask) {
        // Insets.NONE is zero on every side, so the types in typeMask report no insets; the
        // ignoring-visibility variant below does the same for the values kept while those types
        // are hidden.
        builder.setInsets(typeMask, Insets.NONE);
    }

    public static void setInsetsIgnoringVisibilityEmpty(WindowInsets.Builder builder, int typeMask) {
        builder.setInsetsIgnoringVisibility(typeMask, Insets.NONE);
    }

    public static void setInsetsIgnoringVisibility(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsetsIgnoringVisibility(typeMask, insets);
    }
}
