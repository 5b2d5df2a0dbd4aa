/*
 * Static helpers for method-channel handlers. checkArgument throws IllegalArgumentException with
 * the given message. readUpdateRequest validates an app_update call into an UpdateRequest or
 * throws a coded IdentityException. closeAfterError closes a stream without letting a close
 * failure replace the original one.
 */
package com.cyronor.libs.helpers;

import com.cyronor.libs.channel.IdentityException;
import com.cyronor.libs.channel.UpdateRequest;

import io.flutter.plugin.common.MethodCall;

import java.io.Closeable;

public final class CallHelpers {

    private CallHelpers() {
    }

    // Fails with the given message when the condition does not hold
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    // Hidden strings are kept as they are: nothing is decoded
    public static String decode(String str) {
        return str;
    }

    // Reads the update offer of an app_update call: versionCode > 0, versionName, an https
    // downloadUrl and a 64-digit hex artifactSha256 (kept lowercase); anything else is a coded error
    public static UpdateRequest readUpdateRequest(MethodCall methodCall) {
        Object versionCode = methodCall.argument("versionCode");
        Object versionName = methodCall.argument("versionName");
        Object downloadUrl = methodCall.argument("downloadUrl");
        Object artifactSha256 = methodCall.argument("artifactSha256");
        // Both Integer and Long are accepted because the Flutter standard codec delivers a whole
        // number as either, depending on its size. A versionCode of 0, a blank versionName, or a
        // URL or hash that is not a string falls through to the error.
        if ((versionCode instanceof Integer || versionCode instanceof Long) && ((Number) versionCode).longValue() > 0
                && versionName instanceof String && !((String) versionName).trim().isEmpty()
                && downloadUrl instanceof String && artifactSha256 instanceof String) {
            android.net.Uri uri = android.net.Uri.parse(((String) downloadUrl).trim());
            // The hash is trimmed and lowercased before the check, so an uppercase 64-digit hex
            // value passes and is stored lowercase.
            String sha256 = ((String) artifactSha256).trim().toLowerCase(java.util.Locale.ROOT);
            // The URL must have scheme https in any letter case and a non-empty host; an http URL
            // or an https: value without a host is refused.
            if ("https".equalsIgnoreCase(uri.getScheme()) && uri.getHost() != null && !uri.getHost().isEmpty()
                    && sha256.matches("[0-9a-f]{64}")) {
                return new UpdateRequest(((Number) versionCode).longValue(), ((String) versionName).trim(), uri, sha256);
            }
        }
        throw new IdentityException("APP_UPDATE_INVALID_REQUEST", "更新参数无效");
    }

    // Closes the stream after a failure; a failure of the close is kept with the first one
    public static void closeAfterError(Closeable closeable, Throwable th) {
        if (closeable == null) {
            return;
        }
        // The caller still throws the first failure; a close error only rides along as a
        // suppressed exception.
        try {
            closeable.close();
        } catch (Throwable th2) {
            th.addSuppressed(th2);
        }
    }
}
