// Stand-in for AndroidX Core's InputContentInfoCompat (androidx.core.view.inputmethod); not the real library.
package androidx.core.view.inputmethod;

public class InputContentInfoCompat {
}
