// Stand-in for media3's AudioAttributes (androidx.media3.common); not the real library.
package androidx.media3.common;

/**
 * Keeps only usage and content type, unlike media3, which also keeps flags and capture policy.
 */
public final class AudioAttributes {
    public final int usage;
    public final int contentType;

    private AudioAttributes(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }

    public static final class Builder {
        private int usage = C.USAGE_MEDIA;
        private int contentType;

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes(usage, contentType);
        }
    }
}
