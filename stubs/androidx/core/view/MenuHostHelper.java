// Stand-in for the AndroidX library class MenuHostHelper (only what this app's glue calls); not the real library.
package androidx.core.view;

public class MenuHostHelper {
    public static <R> R b(Object p0, Object p1, Object p2, Object p3) { return null; }
}
