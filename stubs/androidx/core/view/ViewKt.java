// Stand-in for AndroidX Core's ViewKt (androidx.core.view); not the real library.
package androidx.core.view;

import kotlin.jvm.functions.Function0;

public final class ViewKt {

    public static void a(Function0 action) {
        action.invoke();
    }
}
