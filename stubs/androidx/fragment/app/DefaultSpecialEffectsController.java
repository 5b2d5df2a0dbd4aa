// Stand-in for the AndroidX library class DefaultSpecialEffectsController (only what this app's glue calls); not the real library.
package androidx.fragment.app;

public class DefaultSpecialEffectsController {
    public static <R> R c(Object p0, Object p1) { return null; }
}
