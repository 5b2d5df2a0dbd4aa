// Stand-in for AndroidX Fragment's FragmentResultListener (androidx.fragment.app); not the real library.
package androidx.fragment.app;

import android.os.Bundle;

public interface FragmentResultListener {

    void onFragmentResult(String requestKey, Bundle result);
}
