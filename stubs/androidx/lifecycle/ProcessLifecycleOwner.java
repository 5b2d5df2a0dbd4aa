// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner (androidx.lifecycle); not the real library.
package androidx.lifecycle;

public class ProcessLifecycleOwner {

    public static void a(ProcessLifecycleOwner owner) {
    }
}
