package com.cyronor.libs.l4;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a service in the foreground state. Callers check for API 26 themselves and use
 * startService below it; the started service then has to put itself in the foreground.
 */
public abstract class a {

    public static void y(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
