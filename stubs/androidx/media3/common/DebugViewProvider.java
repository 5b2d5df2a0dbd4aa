// Stand-in for media3's DebugViewProvider (androidx.media3.common); not the real library. Only reached from the app's glue.
package androidx.media3.common;

import android.view.SurfaceView;

public interface DebugViewProvider {
    SurfaceView getDebugPreviewSurfaceView(int width, int height);

    /** Shrunk library member: no debug surface. */
    static SurfaceView a(int width, int height) {
        return null;
    }
}
