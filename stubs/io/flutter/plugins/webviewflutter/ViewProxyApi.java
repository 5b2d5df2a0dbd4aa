// Stand-in for the webview_flutter plug-in's ViewProxyApi (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class ViewProxyApi {

    public static WindowInsetsCompat b(int value, View view, WindowInsetsCompat insets) {
        // Returns insets unchanged and ignores value; the plug-in zeroes the requested inset
        // types.
        return insets;
    }

    public static WindowInsetsCompat c(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
