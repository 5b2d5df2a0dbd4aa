// Stand-in for AndroidX Activity's ComponentDialog (androidx.activity); not the real library.
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class ComponentDialog extends Dialog {

    public ComponentDialog(Context context) {
        super(context);
    }

    public static void b(ComponentDialog dialog) {
    }
}
