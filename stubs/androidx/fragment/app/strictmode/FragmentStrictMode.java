// Stand-in for the AndroidX library class FragmentStrictMode (only what this app's glue calls); not the real library.
package androidx.fragment.app.strictmode;

public class FragmentStrictMode {
    public static <R> R a(Object p0, Object p1) { return null; }
    public static <R> R b(Object p0, Object p1) { return null; }
    public static class Policy {
    }
}
