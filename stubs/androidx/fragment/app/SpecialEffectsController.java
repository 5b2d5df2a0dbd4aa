// Stand-in for the AndroidX library class SpecialEffectsController (only what this app's glue calls); not the real library.
package androidx.fragment.app;

public class SpecialEffectsController {
    public static class Operation {
    }
}
