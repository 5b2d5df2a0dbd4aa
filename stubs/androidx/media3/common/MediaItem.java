// Stand-in for media3's MediaItem (androidx.media3.common); not the real library.
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;

public final class MediaItem {
    public final String mediaId;
    /** Null when the item carries no uri. */
    public final LocalConfiguration localConfiguration;
    public final MediaMetadata mediaMetadata;

    private MediaItem(String mediaId, Uri uri, MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.localConfiguration = uri == null ? null : new LocalConfiguration(uri);
        this.mediaMetadata = mediaMetadata;
    }

    public static MediaItem fromUri(Uri uri) {
        return new Builder().setUri(uri).build();
    }

    public static MediaItem fromUri(String uri) {
        return fromUri(Uri.parse(uri));
    }

    /**
     * Writes only mediaId, so the media metadata is lost on a round trip through fromBundle,
     * unlike media3, which also writes it.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        return bundle;
    }

    public Bundle toBundleIncludeLocalConfiguration() {
        Bundle bundle = toBundle();
        if (localConfiguration != null) {
            bundle.putString("uri", localConfiguration.uri.toString());
        }
        return bundle;
    }

    public static MediaItem fromBundle(Bundle bundle) {
        String uri = bundle.getString("uri");
        return new Builder().setMediaId(bundle.getString("mediaId", ""))
                .setUri(uri == null ? null : Uri.parse(uri)).build();
    }

    /**
     * Holds only the uri, unlike media3, which also carries the mime type and subtitle
     * configurations.
     */
    public static final class LocalConfiguration {
        public final Uri uri;

        LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }

    public static final class SubtitleConfiguration {
        public final Uri uri;

        public SubtitleConfiguration(Uri uri) {
            this.uri = uri;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("uri", uri.toString());
            return bundle;
        }
    }

    public static final class Builder {
        private String mediaId = "";
        private Uri uri;
        private MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setMediaMetadata(MediaMetadata mediaMetadata) {
            this.mediaMetadata = mediaMetadata;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(mediaId, uri, mediaMetadata);
        }
    }
}
