// Stand-in for the AndroidX library class DispatchQueue (only what this app's glue calls); not the real library.
package androidx.lifecycle;

public class DispatchQueue {
    public static <R> R a(Object p0, Object p1) { return null; }
}
