// Stand-in for AndroidX Fragment's Fragment (androidx.fragment.app); not the real library.
package androidx.fragment.app;

public class Fragment {

    public static void a(Fragment fragment) {
    }
}
