// Stand-in for the Flutter embedding's ViewUtils (io.flutter.util); not the real library.
package io.flutter.util;

import android.view.View;

/** View tests used while walking a view tree. */
public final class ViewUtils {

    public interface ViewVisitor {
        boolean run(View view);
    }

    private ViewUtils() {
    }

    /** Whether the view has focus or holds the focused view. */
    public static boolean a(View view) {
        return view.hasFocus();
    }

    /** Whether the view is an instance of one of the given classes. */
    public static boolean b(Class<?>[] viewTypes, View view) {
        for (Class<?> viewType : viewTypes) {
            if (viewType.isInstance(view)) {
                return true;
            }
        }
        return false;
    }
}
