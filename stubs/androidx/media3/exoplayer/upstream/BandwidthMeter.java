// Stand-in for media3's BandwidthMeter (androidx.media3.exoplayer.upstream); not the real library.
package androidx.media3.exoplayer.upstream;

/**
 * media3's getBitrateEstimate is absent here.
 */
public interface BandwidthMeter {
}
