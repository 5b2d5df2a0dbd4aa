// Stand-in for the AndroidX library class ViewKt (only what this app's glue calls); not the real library.
package androidx.core.view;

public class ViewKt {
    public static <R> R a(Object p0) { return null; }
}
