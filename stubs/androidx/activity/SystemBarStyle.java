// Stand-in for AndroidX Activity's SystemBarStyle (androidx.activity); not the real library.
package androidx.activity;

import android.content.res.Resources;

public class SystemBarStyle {

    public static final class Companion {

        public static Object a(Resources resources) {
            return Boolean.FALSE;
        }

        public static Object b(Resources resources) {
            return Boolean.FALSE;
        }

        public static Object c(Resources resources) {
            return Boolean.FALSE;
        }
    }
}
