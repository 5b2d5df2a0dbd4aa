/*
 * Serves as a view's insets listener and returns whatever ViewGroupCompat.b produces from the view
 * and insets, keeping no state itself.
 */
package com.cyronor.libs.compat;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewGroupCompat;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public WindowInsetsListener() {
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return ViewGroupCompat.b(view, insets);
    }
}
