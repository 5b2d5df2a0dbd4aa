// Stand-in for the AndroidX library class ExtensionWindowBackendApi0 (only what this app's glue calls); not the real library.
package androidx.window.layout.adapter.extensions;

public class ExtensionWindowBackendApi0 {
    public static <R> R a(Object p0) { return null; }
}
