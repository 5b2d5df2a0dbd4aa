// Stand-in for the AndroidX library class LifecycleController (only what this app's glue calls); not the real library.
package androidx.lifecycle;

public class LifecycleController {
    public static <R> R a(Object p0, Object p1, Object p2, Object p3) { return null; }
}
