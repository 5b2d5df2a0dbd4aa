// Stand-in for media3's DrmSessionEventListener (androidx.media3.exoplayer.drm); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.drm;

/**
 * Declares none of media3's callbacks, such as onDrmKeysLoaded.
 */
public interface DrmSessionEventListener {
    final class EventDispatcher {
        /** Shrunk library member. */
        public static void e(EventDispatcher dispatcher, DrmSessionEventListener listener, Exception error) {
        }
    }
}
