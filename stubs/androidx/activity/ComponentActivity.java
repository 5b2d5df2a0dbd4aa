// Stand-in for the AndroidX library class ComponentActivity (only what this app's glue calls); not the real library.
package androidx.activity;

public class ComponentActivity {
    public static <R> R b(Object p0, Object p1) { return null; }
    public static <R> R f(Object p0, Object p1, Object p2, Object p3) { return null; }
}
