// Stand-in for the AndroidX library class FragmentResultListener (only what this app's glue calls); not the real library.
package androidx.fragment.app;

public interface FragmentResultListener {
    void onFragmentResult(String p0, android.os.Bundle p1);
}
