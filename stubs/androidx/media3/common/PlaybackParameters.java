// Stand-in for media3's PlaybackParameters (androidx.media3.common); not the real library.
package androidx.media3.common;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    /**
     * There is no pitch field here, unlike media3, which keeps pitch beside speed.
     */
    public final float speed;

    public PlaybackParameters(float speed) {
        if (!(speed > 0)) {
            throw new IllegalArgumentException("speed must be above zero");
        }
        this.speed = speed;
    }
}
