// Stand-in for the AndroidX library class ActivityResultCallerKt (only what this app's glue calls); not the real library.
package androidx.activity.result;

public class ActivityResultCallerKt {
    public static <R> R a(Object p0, Object p1) { return null; }
}
