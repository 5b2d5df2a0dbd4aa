// Stand-in for AndroidX Activity's ActivityResultCallerKt (androidx.activity.result); not the real library.
package androidx.activity.result;

import kotlin.jvm.functions.Function1;

public final class ActivityResultCallerKt {

    public static void a(Function1 callback, Object result) {
        callback.invoke(result);
    }
}
