// Stand-in for the AndroidX library class Violation (only what this app's glue calls); not the real library.
package androidx.fragment.app.strictmode;

public class Violation {
}
