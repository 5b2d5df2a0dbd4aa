// Stand-in for AndroidX Core's SharedElementCallback (androidx.core.app); not the real library.
package androidx.core.app;

public class SharedElementCallback {

    public interface OnSharedElementsReadyListener {

        void onSharedElementsReady();
    }
}
