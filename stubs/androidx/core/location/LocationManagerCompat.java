// Stand-in for the AndroidX library class LocationManagerCompat (only what this app's glue calls); not the real library.
package androidx.core.location;

public class LocationManagerCompat {
    public static <R> R a(Object p0, Object p1) { return null; }
}
