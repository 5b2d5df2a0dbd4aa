// Stand-in for the AndroidX library class LifecycleOwner (only what this app's glue calls); not the real library.
package androidx.lifecycle;

public class LifecycleOwner {
}
