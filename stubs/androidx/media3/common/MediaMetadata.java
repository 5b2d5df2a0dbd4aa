// Stand-in for media3's MediaMetadata (androidx.media3.common); not the real library.
package androidx.media3.common;

import android.net.Uri;

/**
 * Keeps only title, artist and artwork uri, unlike media3, which has many more fields, such as
 * album title.
 */
public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new Builder().build();

    public final CharSequence title;
    public final CharSequence artist;
    public final Uri artworkUri;

    private MediaMetadata(Builder builder) {
        title = builder.title;
        artist = builder.artist;
        artworkUri = builder.artworkUri;
    }

    public static final class Builder {
        private CharSequence title;
        private CharSequence artist;
        private Uri artworkUri;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setArtist(CharSequence artist) {
            this.artist = artist;
            return this;
        }

        public Builder setArtworkUri(Uri artworkUri) {
            this.artworkUri = artworkUri;
            return this;
        }

        public MediaMetadata build() {
            return new MediaMetadata(this);
        }
    }
}
