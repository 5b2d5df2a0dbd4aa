/*
 * Immutable value describing an available update: version code and name, download Uri and a
 * SHA-256 string for the artifact, with equality, hashing and text built from all four fields.
 */
package com.cyronor.libs.channel;

import android.net.Uri;

import com.cyronor.libs.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateRequest {
    public final long versionCode;
    public final String versionName;
    public final Uri downloadUri;
    public final String artifactSha256;

    public UpdateRequest(long versionCode, String versionName, Uri downloadUri, String artifactSha256) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.downloadUri = downloadUri;
        this.artifactSha256 = artifactSha256;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateRequest)) {
            return false;
        }
        UpdateRequest that = (UpdateRequest) other;
        // Fields are compared in declaration order; the name, Uri and hash use null-tolerant
        // comparison, so two nulls count as equal.
        if (this.versionCode != that.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionName, that.versionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUri, that.downloadUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artifactSha256, that.artifactSha256)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = StringHelper.combineHash(Long.hashCode(this.versionCode) * 31, 31, this.versionName);
        // Folds the fields in the same order as equals, multiplying by 31 between steps;
        // downloadUri and artifactSha256 are dereferenced directly, so hashing needs both
        // non-null.
        hash = (this.downloadUri.hashCode() + hash) * 31;
        return this.artifactSha256.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "UpdateRequest(versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", downloadUri=" + this.downloadUri + ", artifactSha256=" + this.artifactSha256 + ")";
    }
}
