// Stand-in for AndroidX Lifecycle's LifecycleController (androidx.lifecycle); not the real library.
package androidx.lifecycle;

public class LifecycleController {

    public static void a(LifecycleController controller, Object job, LifecycleOwner owner, Lifecycle.Event event) {
    }
}
