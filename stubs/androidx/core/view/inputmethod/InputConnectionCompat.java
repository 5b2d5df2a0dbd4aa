// Stand-in for the AndroidX library class InputConnectionCompat (only what this app's glue calls); not the real library.
package androidx.core.view.inputmethod;

public class InputConnectionCompat {
    public static boolean a(Object p0, Object p1, Object p2, Object p3) { return false; }
    public static interface OnCommitContentListener {
        boolean onCommitContent(InputContentInfoCompat p0, int p1, android.os.Bundle p2);
    }
}
