// Stand-in for AndroidX Core's InputConnectionCompat (androidx.core.view.inputmethod); not the real library.
package androidx.core.view.inputmethod;

import android.os.Bundle;
import android.view.View;

public class InputConnectionCompat {

    public interface OnCommitContentListener {

        boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle opts);
    }

    public static boolean a(View view, InputContentInfoCompat content, int flags, Bundle opts) {
        return false;
    }
}
