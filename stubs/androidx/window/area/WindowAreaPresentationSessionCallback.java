// Stand-in for the AndroidX library class WindowAreaPresentationSessionCallback (only what this app's glue calls); not the real library.
package androidx.window.area;

public class WindowAreaPresentationSessionCallback {
}
