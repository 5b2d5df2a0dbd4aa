// Stand-in for AndroidX Fragment's DefaultSpecialEffectsController (androidx.fragment.app); not the real library.
package androidx.fragment.app;

public class DefaultSpecialEffectsController extends SpecialEffectsController {

    public static void c(DefaultSpecialEffectsController controller, SpecialEffectsController.Operation operation) {
    }
}
