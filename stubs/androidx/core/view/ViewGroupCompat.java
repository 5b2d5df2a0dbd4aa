// Stand-in for the AndroidX library class ViewGroupCompat (only what this app's glue calls); not the real library.
package androidx.core.view;

public class ViewGroupCompat {
    public static <R> R b(Object p0, Object p1) { return null; }
}
