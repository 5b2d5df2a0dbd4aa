// Stand-in for media3's AudioManagerCompat (androidx.media3.common.audio); not the real library. Only reached from the app's glue.
package androidx.media3.common.audio;

import android.content.Context;
import androidx.media3.common.util.ConditionVariable;

public final class AudioManagerCompat {
    private AudioManagerCompat() {
    }

    /** Shrunk library member. */
    public static void a(Context context, ConditionVariable conditionVariable) {
    }
}
