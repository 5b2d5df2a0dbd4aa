// Stand-in for AndroidX Core's ResourcesCompat (androidx.core.content.res); not the real library.
package androidx.core.content.res;

import android.graphics.Typeface;

public class ResourcesCompat {

    public static class FontCallback {

        public static void a(FontCallback callback, Typeface typeface) {
        }
    }
}
