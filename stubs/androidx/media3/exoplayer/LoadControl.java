// Stand-in for media3's LoadControl (androidx.media3.exoplayer); not the real library.
package androidx.media3.exoplayer;

/**
 * Empty here, while media3's LoadControl declares methods such as getAllocator and
 * shouldContinueLoading.
 */
public interface LoadControl {
}
