// Stand-in for the AndroidX library class ViewCompat (only what this app's glue calls); not the real library.
package androidx.core.view;

public class ViewCompat {
    public static <R> R a(Object p0) { return null; }
}
