/*
 * A value object describing a playback URL and how it was classified, as a local file or a
 * loopback HTTP address. PlaybackController uses it to pick a data source. equals and hashCode
 * cover all three fields.
 */
package com.cyronor.libs.channel;

import java.util.Objects;

public final class WeltanoPlaybackSource {
    /**
     * The trimmed request URL as given, never masked.
     */
    public final String url;
    public final boolean isLocalFile;
    /**
     * True only for http URLs on a loopback host; never true together with isLocalFile.
     */
    public final boolean isLoopbackHttp;

    public WeltanoPlaybackSource(String url, boolean isLocalFile, boolean isLoopbackHttp) {
        this.url = url;
        this.isLocalFile = isLocalFile;
        this.isLoopbackHttp = isLoopbackHttp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeltanoPlaybackSource)) {
            return false;
        }
        WeltanoPlaybackSource other = (WeltanoPlaybackSource) o;
        if (!Objects.equals(url, other.url)) {
            return false;
        }
        if (isLocalFile != other.isLocalFile) {
            return false;
        }
        return isLoopbackHttp == other.isLoopbackHttp;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with factor 31. For an empty url with isLocalFile true and
        // isLoopbackHttp false: (0 + 1231) * 31 + 1237 = 39398.
        int result = url.hashCode() * 31;
        result = (Boolean.hashCode(isLocalFile) + result) * 31;
        return Boolean.hashCode(isLoopbackHttp) + result;
    }

    @Override
    public final String toString() {
        return "WeltanoPlaybackSource(url=" + url + ", isLocalFile=" + isLocalFile + ", isLoopbackHttp=" + isLoopbackHttp + ")";
    }
}
