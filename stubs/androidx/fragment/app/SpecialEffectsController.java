// Stand-in for AndroidX Fragment's SpecialEffectsController (androidx.fragment.app); not the real library.
package androidx.fragment.app;

public class SpecialEffectsController {

    public static class Operation {
    }
}
