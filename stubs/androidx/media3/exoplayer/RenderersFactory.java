// Stand-in for media3's RenderersFactory (androidx.media3.exoplayer); not the real library.
package androidx.media3.exoplayer;

/**
 * Empty here, while media3's RenderersFactory declares createRenderers.
 */
public interface RenderersFactory {
}
