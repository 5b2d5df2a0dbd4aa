// Stand-in for the AndroidX library class AnimatorKt (only what this app's glue calls); not the real library.
package androidx.core.animation;

public class AnimatorKt {
    public static <R> R a(Object p0) { return null; }
    public static <R> R b(Object p0) { return null; }
}
