// Stand-in for the AndroidX library class FullyDrawnReporter (only what this app's glue calls); not the real library.
package androidx.activity;

public class FullyDrawnReporter {
    public static <R> R a(Object p0) { return null; }
}
