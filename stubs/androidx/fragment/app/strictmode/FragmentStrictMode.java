// Stand-in for AndroidX Fragment's FragmentStrictMode (androidx.fragment.app.strictmode); not the real library.
package androidx.fragment.app.strictmode;

public class FragmentStrictMode {

    public static class Policy {
    }

    public static void a(String name, Violation violation) {
    }

    public static void b(Policy policy, Violation violation) {
    }
}
