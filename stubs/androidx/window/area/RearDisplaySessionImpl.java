// Stand-in for the AndroidX library class RearDisplaySessionImpl (only what this app's glue calls); not the real library.
package androidx.window.area;

public class RearDisplaySessionImpl {
}
