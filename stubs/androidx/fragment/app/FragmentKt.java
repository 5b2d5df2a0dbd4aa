// Stand-in for AndroidX Fragment's FragmentKt (androidx.fragment.app); not the real library.
package androidx.fragment.app;

import android.os.Bundle;
import kotlin.jvm.functions.Function2;

public final class FragmentKt {

    public static void a(Function2 listener, String key, Bundle result) {
        listener.invoke(key, result);
    }
}
