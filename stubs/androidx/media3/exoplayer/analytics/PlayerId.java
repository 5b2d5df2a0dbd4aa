// Stand-in for media3's PlayerId (androidx.media3.exoplayer.analytics); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.analytics;

/**
 * Empty here, while media3's PlayerId has an UNSET constant.
 */
public final class PlayerId {
}
