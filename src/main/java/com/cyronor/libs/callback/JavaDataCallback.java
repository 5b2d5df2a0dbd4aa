/*
 * A shared instance that only logs each response's code and body length; a null body would throw
 * when its length is read.
 */
package com.cyronor.libs.callback;

import android.util.Log;

/**
 * Receives the answer of a sent request. The reports need nothing from it, so it is only logged.
 */
public class JavaDataCallback {
    public static final JavaDataCallback instance = new JavaDataCallback();

    public void onResponse(int responseCode, byte[] body) {
        Log.d("RequestSender", "response " + responseCode + ", " + body.length + " bytes");
    }
}
