// Stand-in for AndroidX Core's ActivityCompat (androidx.core.app); not the real library.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    public static void a(Activity activity) {
    }
}
