/*
 * Immutable value describing one playback: media URL, request headers, display text, artwork URL
 * and whether playback may continue in the background. Equality, hash and text form all use the
 * same six fields.
 */
package com.cyronor.libs.channel;

import com.cyronor.libs.text.StringHelper;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackRequest {
    public final String url;
    public final Map headers;
    public final String title;
    public final String subtitle;
    public final String artworkUrl;
    public final boolean backgroundPlaybackEnabled;

    /**
     * Arguments arrive as url, title, headers, subtitle, artworkUrl, flag, which differs from the
     * field order, so callers pass title before headers.
     */
    public PlaybackRequest(String url, String title, Map headers, String subtitle, String artworkUrl, boolean backgroundPlaybackEnabled) {
        this.url = url;
        this.headers = headers;
        this.title = title;
        this.subtitle = subtitle;
        this.artworkUrl = artworkUrl;
        this.backgroundPlaybackEnabled = backgroundPlaybackEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackRequest)) {
            return false;
        }
        PlaybackRequest that = (PlaybackRequest) other;
        // Fields compare with null-tolerant equality; the primitive background flag is checked
        // last.
        if (!Intrinsics.areEqual(this.url, that.url) || !Intrinsics.areEqual(this.headers, that.headers) || !Intrinsics.areEqual(this.title, that.title) || !Intrinsics.areEqual(this.subtitle, that.subtitle) || !Intrinsics.areEqual(this.artworkUrl, that.artworkUrl)) {
            return false;
        }
        return this.backgroundPlaybackEnabled == that.backgroundPlaybackEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31: url, then headers added and
        // multiplied, then title, subtitle and artworkUrl through combineHash, then the flag's
        // hash added.
        int hashCode = this.url.hashCode() * 31;
        int combined = StringHelper.combineHash(StringHelper.combineHash(StringHelper.combineHash((this.headers.hashCode() + hashCode) * 31, 31, this.title), 31, this.subtitle), 31, this.artworkUrl);
        return Boolean.hashCode(this.backgroundPlaybackEnabled) + combined;
    }

    @Override
    public final String toString() {
        // The printed label is WeltanoPlaybackRequest, not the class name, so searches in logs
        // must use that label.
        return "WeltanoPlaybackRequest(url=" + this.url + ", headers=" + this.headers + ", title=" + this.title + ", subtitle=" + this.subtitle + ", artworkUrl=" + this.artworkUrl + ", backgroundPlaybackEnabled=" + this.backgroundPlaybackEnabled + ')';
    }
}
