// Stand-in for media3's SphericalGLSurfaceView (androidx.media3.exoplayer.video.spherical); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;

/**
 * Does not extend GLSurfaceView here, unlike media3's class.
 */
public final class SphericalGLSurfaceView {
    /** Shrunk library members. */
    public static void a(SphericalGLSurfaceView view) {
    }

    public static void b(SphericalGLSurfaceView view, SurfaceTexture surfaceTexture) {
    }
}
