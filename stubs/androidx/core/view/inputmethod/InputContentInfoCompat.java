// Stand-in for the AndroidX library class InputContentInfoCompat (only what this app's glue calls); not the real library.
package androidx.core.view.inputmethod;

public class InputContentInfoCompat {
}
