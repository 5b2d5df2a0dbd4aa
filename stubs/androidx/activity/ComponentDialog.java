// Stand-in for the AndroidX library class ComponentDialog (only what this app's glue calls); not the real library.
package androidx.activity;

public class ComponentDialog {
    public static <R> R b(Object p0) { return null; }
}
