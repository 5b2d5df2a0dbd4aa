// Stand-in for the AndroidX library class FragmentKt (only what this app's glue calls); not the real library.
package androidx.fragment.app;

public class FragmentKt {
    public static <R> R a(Object p0, Object p1, Object p2) { return null; }
}
