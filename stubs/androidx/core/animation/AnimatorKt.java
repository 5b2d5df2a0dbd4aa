// Stand-in for AndroidX Core's AnimatorKt (androidx.core.animation); not the real library.
package androidx.core.animation;

import android.animation.Animator;
import kotlin.Unit;

public final class AnimatorKt {

    public static Object a(Animator animator) {
        return Unit.INSTANCE;
    }

    public static Object b(Animator animator) {
        return Unit.INSTANCE;
    }
}
