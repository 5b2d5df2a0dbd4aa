// Stand-in for the AndroidX library class OnApplyWindowInsetsListener (only what this app's glue calls); not the real library.
package androidx.core.view;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(android.view.View p0, WindowInsetsCompat p1);
}
