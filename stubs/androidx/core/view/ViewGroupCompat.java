// Stand-in for AndroidX Core's ViewGroupCompat (androidx.core.view); not the real library.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

public class ViewGroupCompat {

    public static WindowInsets b(View view, WindowInsets insets) {
        return insets;
    }
}
