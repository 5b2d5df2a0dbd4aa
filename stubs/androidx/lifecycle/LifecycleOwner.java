// Stand-in for AndroidX Lifecycle's LifecycleOwner (androidx.lifecycle); not the real library.
package androidx.lifecycle;

public interface LifecycleOwner {
}
