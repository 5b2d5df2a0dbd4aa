// Stand-in for media3's DefaultTrackSelector (androidx.media3.exoplayer.trackselection); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.trackselection;

import android.content.Context;
import android.os.Bundle;
import androidx.media3.common.TrackGroup;
import java.util.ArrayList;
import java.util.List;

public final class DefaultTrackSelector extends TrackSelector {
    /**
     * Ignores the context, while media3 derives its default parameters from it.
     */
    public DefaultTrackSelector(Context context) {
    }

    /** Shrunk library member. */
    public static List b(Parameters parameters, int rendererIndex, TrackGroup group, int[] formatSupport) {
        return new ArrayList();
    }

    public static final class Parameters {
    }

    public static final class SelectionOverride {
        /**
         * Ignores the bundle, so the override holds no group or tracks, unlike media3.
         */
        public static SelectionOverride fromBundle(Bundle bundle) {
            return new SelectionOverride();
        }

        public Bundle toBundle() {
            return new Bundle();
        }
    }

    public static final class TrackInfo {
        public interface Factory {
            List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }
}
