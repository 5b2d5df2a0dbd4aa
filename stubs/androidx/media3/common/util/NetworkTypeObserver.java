// Stand-in for media3's NetworkTypeObserver (androidx.media3.common.util); not the real library. Only reached from the app's glue.
package androidx.media3.common.util;

import android.content.Context;

public final class NetworkTypeObserver {
    /** Shrunk library member. */
    public static void a(NetworkTypeObserver observer, Context context) {
    }
}
