// Stand-in for the AndroidX library class LifecycleEventObserver (only what this app's glue calls); not the real library.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner p0, Lifecycle.Event p1);
}
