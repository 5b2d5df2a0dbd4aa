// Stand-in for media3's PreloadManagerListener (androidx.media3.exoplayer.source.preload); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.source.preload;

/**
 * media3's onCompleted and onError are absent here.
 */
public interface PreloadManagerListener {
}
