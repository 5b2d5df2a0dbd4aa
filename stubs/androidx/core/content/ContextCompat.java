// Stand-in for AndroidX Core's ContextCompat (androidx.core.content); not the real library.
package androidx.core.content;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a service in the foreground state. Callers check for API 26 themselves and use
 * startService below it; the started service then has to put itself in the foreground.
 */
public class ContextCompat {

    /**
     * Always calls Context.startForegroundService with no version check, unlike AndroidX, which
     * uses startService below API 26.
     */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
