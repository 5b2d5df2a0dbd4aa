// Stand-in for AndroidX Lifecycle's DispatchQueue (androidx.lifecycle); not the real library.
package androidx.lifecycle;

public class DispatchQueue {

    public static void a(DispatchQueue queue, Runnable runnable) {
        runnable.run();
    }
}
