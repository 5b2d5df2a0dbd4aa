// Stand-in for the AndroidX library class WindowLayoutInfo (only what this app's glue calls); not the real library.
package androidx.window.layout;

public class WindowLayoutInfo {
}
