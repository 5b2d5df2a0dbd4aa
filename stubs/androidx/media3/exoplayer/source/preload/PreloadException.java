// Stand-in for media3's PreloadException (androidx.media3.exoplayer.source.preload); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.source.preload;

/**
 * Only the no-argument constructor exists here, unlike media3's class.
 */
public final class PreloadException extends Exception {
}
