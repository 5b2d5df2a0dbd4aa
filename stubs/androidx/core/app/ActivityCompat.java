// Stand-in for the AndroidX library class ActivityCompat (only what this app's glue calls); not the real library.
package androidx.core.app;

public class ActivityCompat {
    public static <R> R a(Object p0) { return null; }
}
