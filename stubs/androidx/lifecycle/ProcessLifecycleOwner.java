// Stand-in for the AndroidX library class ProcessLifecycleOwner (only what this app's glue calls); not the real library.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public static <R> R a(Object p0) { return null; }
}
