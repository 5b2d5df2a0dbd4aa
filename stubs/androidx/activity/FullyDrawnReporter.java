// Stand-in for AndroidX Activity's FullyDrawnReporter (androidx.activity); not the real library.
package androidx.activity;

public class FullyDrawnReporter {

    public static void a(FullyDrawnReporter reporter) {
    }
}
