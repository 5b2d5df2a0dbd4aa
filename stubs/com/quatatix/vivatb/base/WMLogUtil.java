// Stand-in for the WindMill mediation SDK's logger (com.quatatix.vivatb.base); not the real library.
package com.quatatix.vivatb.base;

import android.util.Log;

public class WMLogUtil {
    public static void i(String message) {
        Log.i("WindMill", message);
    }
}
