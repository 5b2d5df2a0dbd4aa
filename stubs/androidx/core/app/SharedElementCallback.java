// Stand-in for the AndroidX library class SharedElementCallback (only what this app's glue calls); not the real library.
package androidx.core.app;

public class SharedElementCallback {
    public static interface OnSharedElementsReadyListener {
        void onSharedElementsReady();
    }
}
