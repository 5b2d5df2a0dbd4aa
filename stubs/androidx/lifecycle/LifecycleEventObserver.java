// Stand-in for AndroidX Lifecycle's LifecycleEventObserver (androidx.lifecycle); not the real library.
package androidx.lifecycle;

public interface LifecycleEventObserver {

    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
