/*
 * Immutable record of an app update download: download id, version code and name, URL, expected
 * artifact SHA-256, a verified flag and a failure reason. matches ties a record to an
 * UpdateRequest by version code and hash alone. copy$default produces a copy with a new verified
 * flag and failure reason. equals, hashCode and toString cover all seven fields.
 */
package com.cyronor.libs.channel;

import com.cyronor.libs.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateRecord {
    /**
     * Set to -1 by copy$default when bit 1 of its mask is clear.
     */
    public final long downloadId;
    public final long versionCode;
    public final String versionName;
    public final String downloadUrl;
    public final String artifactSha256;
    public final boolean verified;
    public final String failureReason;

    public UpdateRecord(long downloadId, long versionCode, String versionName, String downloadUrl, String artifactSha256, boolean verified, String failureReason) {
        this.downloadId = downloadId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.artifactSha256 = artifactSha256;
        this.verified = verified;
        this.failureReason = failureReason;
    }

    /**
     * Only the version code and SHA-256 are compared, and the hash with exact, case-sensitive
     * String.equals. For example, a record for version 42 matches a request for version 42 with
     * the same hash even if the URL or download id differs.
     */
    public final boolean matches(UpdateRequest updateRequest) {
        if (this.versionCode != updateRequest.versionCode || !this.artifactSha256.equals(updateRequest.artifactSha256)) {
            return false;
        }
        return true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateRecord)) {
            return false;
        }
        UpdateRecord updateRecord = (UpdateRecord) obj;
        if (this.downloadId != updateRecord.downloadId) {
            return false;
        }
        if (this.versionCode != updateRecord.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionName, updateRecord.versionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, updateRecord.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artifactSha256, updateRecord.artifactSha256)) {
            return false;
        }
        if (this.verified != updateRecord.verified) {
            return false;
        }
        return Intrinsics.areEqual(this.failureReason, updateRecord.failureReason);
    }

    public final int hashCode() {
        // The hash folds the fields in the same order as equals: first 31 times the download id
        // hash plus the version code hash, then the three strings through combineHash, then the
        // verified flag, and finally the failure reason. Equal records therefore hash alike.
        return this.failureReason.hashCode() + ((Boolean.hashCode(this.verified) + StringHelper.combineHash(StringHelper.combineHash(StringHelper.combineHash((Long.hashCode(this.versionCode) + (Long.hashCode(this.downloadId) * 31)) * 31, 31, this.versionName), 31, this.downloadUrl), 31, this.artifactSha256)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateRecord(downloadId=");
        sb.append(this.downloadId);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", artifactSha256=");
        sb.append(this.artifactSha256);
        sb.append(", verified=");
        sb.append(this.verified);
        sb.append(", failureReason=");
        return StringHelper.appendTail(sb, this.failureReason, ")");
    }

    /**
     * The version code, name, URL and SHA-256 are always copied. downloadId is kept only when mask
     * bit 1 is set: mask 1 keeps the original id, while mask 0 or 2 gives -1.
     */
    public static UpdateRecord copy$default(UpdateRecord updateRecord, boolean verified, String failureReason, int mask) {
        long downloadId;
        if ((mask & 1) != 0) {
            downloadId = updateRecord.downloadId;
        } else {
            downloadId = -1;
        }
        return new UpdateRecord(downloadId, updateRecord.versionCode, updateRecord.versionName, updateRecord.downloadUrl, updateRecord.artifactSha256, verified, failureReason);
    }
}
