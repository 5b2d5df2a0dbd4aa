// Stand-in for the AndroidX library class WindowAreaSessionCallback (only what this app's glue calls); not the real library.
package androidx.window.area;

public class WindowAreaSessionCallback {
}
