// Stand-in for AndroidX Activity's ComponentActivity (androidx.activity); not the real library.
package androidx.activity;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class ComponentActivity extends Activity {

    public static void b(ComponentActivity activity, OnBackPressedDispatcher dispatcher) {
    }

    public static void f(OnBackPressedDispatcher dispatcher, ComponentActivity activity, LifecycleOwner owner, Lifecycle.Event event) {
    }
}
