// Stand-in for AndroidX Window's SidecarWindowBackend (androidx.window.layout.adapter.sidecar); not the real library.
package androidx.window.layout.adapter.sidecar;

import androidx.window.layout.WindowLayoutInfo;

public class SidecarWindowBackend {

    public static class WindowLayoutChangeCallbackWrapper {

        public static void a(WindowLayoutChangeCallbackWrapper wrapper, WindowLayoutInfo info) {
        }
    }
}
