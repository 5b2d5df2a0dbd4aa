// Stand-in for the AndroidX library class Fragment (only what this app's glue calls); not the real library.
package androidx.fragment.app;

public class Fragment {
    public static <R> R a(Object p0) { return null; }
}
