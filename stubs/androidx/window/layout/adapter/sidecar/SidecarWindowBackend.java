// Stand-in for the AndroidX library class SidecarWindowBackend (only what this app's glue calls); not the real library.
package androidx.window.layout.adapter.sidecar;

public class SidecarWindowBackend {
    public static class WindowLayoutChangeCallbackWrapper {
        public static <R> R a(Object p0, Object p1) { return null; }
    }
}
