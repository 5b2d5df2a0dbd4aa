// Stand-in for media3's ServerSideAdInsertionMediaSource (androidx.media3.exoplayer.source.ads); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;

/**
 * There is no constructor or setAdPlaybackStates here, unlike media3's class.
 */
public final class ServerSideAdInsertionMediaSource {
    /** Shrunk library member; the app's sink type is passed as Object. */
    public static void a(ServerSideAdInsertionMediaSource source, Object sink, Timeline timeline) {
    }
}
