// Stand-in for media3's DecoderReuseEvaluation (androidx.media3.exoplayer); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer;

/**
 * Empty here; media3's class holds the decoder name, both formats and the reuse result.
 */
public final class DecoderReuseEvaluation {
}
