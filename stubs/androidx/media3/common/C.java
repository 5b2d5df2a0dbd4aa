// Stand-in for media3's C constants (androidx.media3.common); not the real library.
package androidx.media3.common;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final long LENGTH_UNSET = -1;
    public static final int RESULT_END_OF_INPUT = -1;
    public static final int USAGE_MEDIA = 1;
    public static final int AUDIO_CONTENT_TYPE_MOVIE = 3;
    public static final int WAKE_MODE_NONE = 0;
    public static final int WAKE_MODE_LOCAL = 1;

    private C() {
    }
}
