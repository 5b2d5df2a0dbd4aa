// Stand-in for the WindMill mediation SDK's Sigmob logger (com.quatatix.vivacn.logger); not the real library.
package com.quatatix.vivacn.logger;

import android.util.Log;

public class SigmobLog {
    public static void d(String message) {
        Log.d("Sigmob", message);
    }

    public static void i(String message) {
        Log.i("Sigmob", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Sigmob", message, error);
    }
}
