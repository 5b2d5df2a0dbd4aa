// Stand-in for AndroidX Core's MenuHostHelper (androidx.core.view); not the real library.
package androidx.core.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class MenuHostHelper {

    public static void b(MenuHostHelper helper, MenuProvider provider, LifecycleOwner owner, Lifecycle.Event event) {
    }
}
