// Stand-in for media3's DefaultAudioSink (androidx.media3.exoplayer.audio); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.audio;

/**
 * Implements no AudioSink here, unlike media3's class.
 */
public final class DefaultAudioSink {
    /** Shrunk library member. */
    public static void b(DefaultAudioSink sink) {
    }
}
