/*
 * Runs the app-update download as a small state machine kept in one SharedPreferences file and one
 * fixed package file. startDownload either resumes a matching saved download or resets everything
 * and enqueues a new one, saving the record first. queryStatus, polled by callers, turns the
 * DownloadManager row into a status map; on success it hashes the file and saves either the
 * verified flag or a failure. install proceeds only when queryStatus reports ready. Every reset
 * goes through canonicalReset, which cancels the download, clears the preferences and deletes the
 * package.
 */
package com.cyronor.libs.channel;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Downloads an app update with the system DownloadManager to app-update.apk in the external files
 * folder, keeps the UpdateRecord in shared preferences across starts, checks the package against
 * its SHA-256 and hands a verified package to the system installer.
 */
public final class UpdateManager {
    public final Activity activity;
    /**
     * Holds only the update record's keys; clearState wipes the whole file.
     */
    public final SharedPreferences prefs;
    public final DownloadManager downloadManager;
    // The app_update channel, kept so onDestroy can detach it.
    private MethodChannel methodChannel;

    public UpdateManager(Activity activity) {
        this.activity = activity;
        this.prefs = activity.getApplicationContext().getSharedPreferences("weltano_app_update", Context.MODE_PRIVATE);
        this.downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public final MethodChannel getMethodChannel() {
        return this.methodChannel;
    }

    public final void setMethodChannel(MethodChannel methodChannel) {
        this.methodChannel = methodChannel;
    }

    /**
     * Throws IdentityException when external storage is not available, so every caller that
     * touches the package file can fail this way.
     */
    public final File getUpdateFile() {
        File dir = this.activity.getExternalFilesDir(null);
        if (dir == null) {
            throw new IdentityException("APP_UPDATE_STORAGE_UNAVAILABLE", "外部存储不可用，无法保存更新包");
        }
        return new File(dir, "app-update.apk");
    }

    /**
     * Returns null when no update is saved or the saved one is incomplete.
     */
    public final UpdateRecord loadState() {
        // version_code marks a saved record; otherwise absent keys fall back to download_id -1 (no
        // download), verified false and an empty failure_reason.
        if (!this.prefs.contains("version_code")) {
            return null;
        }
        String downloadUrl = this.prefs.getString("download_url", null);
        String artifactSha256 = this.prefs.getString("artifact_sha256", null);
        if (downloadUrl == null || artifactSha256 == null) {
            return null;
        }
        return new UpdateRecord(this.prefs.getLong("download_id", -1L), this.prefs.getLong("version_code", 0L),
                this.prefs.getString("version_name", ""), downloadUrl, artifactSha256, this.prefs.getBoolean("verified", false),
                this.prefs.getString("failure_reason", ""));
    }

    public final void saveState(UpdateRecord record) {
        // commit writes synchronously and reports success, so a failed write throws instead of
        // leaving the caller believing the record was kept.
        boolean saved = this.prefs.edit().putLong("download_id", record.downloadId).putLong("version_code", record.versionCode)
                .putString("version_name", record.versionName).putString("download_url", record.downloadUrl)
                .putString("artifact_sha256", record.artifactSha256).putBoolean("verified", record.verified)
                .putString("failure_reason", record.failureReason).commit();
        if (!saved) {
            throw new IllegalStateException("无法保存更新下载状态");
        }
    }

    /**
     * Cancels the record's download, if it still has one, and forgets the saved record.
     */
    public final void clearState(UpdateRecord record) {
        // A negative id means no download was enqueued, so nothing is removed.
        if (record.downloadId >= 0) {
            this.downloadManager.remove(record.downloadId);
        }
        if (!this.prefs.edit().clear().commit()) {
            throw new IllegalStateException("无法清除更新下载状态");
        }
    }

    /**
     * Back to idle: the download and the saved record are dropped and the package file is deleted.
     */
    public final void canonicalReset(UpdateRecord record) {
        // The download and preferences are cleared before the file is deleted; if getUpdateFile or
        // the delete throws, the record is already gone.
        clearState(record);
        File file = getUpdateFile();
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("无法删除更新包");
        }
    }

    /**
     * Resumes a matching download that has not failed; anything else is dropped and the download
     * starts again.
     */
    public final Map startDownload(UpdateRequest request) {
        UpdateRecord record = loadState();
        if (record != null) {
            if (record.matches(request)) {
                // Example: a saved download for the same request that is still running returns its
                // downloading status and enqueues nothing; a failed or idle one falls through to
                // the reset.
                Map status = queryStatus(record);
                Object state = status.get("state");
                if (!"failed".equals(state) && !"idle".equals(state)) {
                    return status;
                }
            }
            // A record for another request is always reset too, cancelling its download.
            canonicalReset(record);
        }
        File file = getUpdateFile();
        // DownloadManager picks another name when the target exists, so the old file goes first.
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("无法删除旧的更新包");
        }
        DownloadManager.Request downloadRequest = new DownloadManager.Request(request.downloadUri);
        downloadRequest.setTitle(this.activity.getApplicationInfo().loadLabel(this.activity.getPackageManager()) + " " + request.versionName);
        downloadRequest.setMimeType("application/vnd.android.package-archive");
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Writes to the same directory and name that getUpdateFile uses, so queryStatus and the
        // hash read the downloaded file.
        downloadRequest.setDestinationInExternalFilesDir(this.activity, null, "app-update.apk");
        long downloadId = this.downloadManager.enqueue(downloadRequest);
        UpdateRecord started = new UpdateRecord(downloadId, request.versionCode, request.versionName, request.downloadUri.toString(), request.artifactSha256, false, "");
        // Saved before the first query, so a restart finds the new download id.
        saveState(started);
        return queryStatus(started);
    }

    /**
     * Reports idle, pending, downloading, paused, ready or failed. A finished download counts as
     * ready only after its SHA-256 matches; a mismatch deletes the file and is kept as the failure.
     */
    public final Map queryStatus(UpdateRecord record) {
        // A stored failure stays the answer, without asking DownloadManager, until a new
        // startDownload resets it.
        if (record.failureReason.length() > 0) {
            return buildStatus("failed", 0.0d, 0L, 0L, record.failureReason);
        }
        File file = getUpdateFile();
        // A verified record skips DownloadManager and the hash; only the file's presence decides.
        if (record.verified) {
            if (file.isFile()) {
                return buildStatus("ready", 1.0d, file.length(), file.length(), null);
            }
            // The verified package is gone (it is deleted on every start), so nothing is left to install.
            canonicalReset(record);
            return buildStatus("idle", 0.0d, 0L, 0L, null);
        }
        Cursor cursor = this.downloadManager.query(new DownloadManager.Query().setFilterById(record.downloadId));
        if (cursor == null) {
            canonicalReset(record);
            return buildStatus("idle", 0.0d, 0L, 0L, null);
        }
        try {
            // The system no longer knows the download, for example after the user removed it.
            if (!cursor.moveToFirst()) {
                canonicalReset(record);
                return buildStatus("idle", 0.0d, 0L, 0L, null);
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            // Negative counts, such as an unknown total, are clamped to 0.
            long downloadedBytes = Math.max(0L, cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)));
            long totalBytes = Math.max(0L, cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
            // Example: 3,000,000 of 12,000,000 bytes gives 0.25; an unknown total gives 0; the
            // value never exceeds 1.
            double progress = totalBytes > 0 ? Math.min(1.0d, downloadedBytes / (double) totalBytes) : 0.0d;
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL: {
                    // String equals is case-sensitive and sha256 yields lowercase hex, so the
                    // stored artifactSha256 must be lowercase to match.
                    if (file.isFile() && sha256(file).equals(record.artifactSha256)) {
                        // Saves a copy of record made with true and an empty reason, and reports
                        // the file's length as both sizes with progress 1.
                        saveState(UpdateRecord.copy$default(record, true, "", 1));
                        return buildStatus("ready", 1.0d, file.length(), file.length(), null);
                    }
                    // The mismatched file is deleted, its result unchecked, and the reason is
                    // saved with the record.
                    file.delete();
                    String reason = "更新包校验失败";
                    saveState(UpdateRecord.copy$default(record, false, reason, 1));
                    return buildStatus("failed", progress, downloadedBytes, totalBytes, reason);
                }
                case DownloadManager.STATUS_FAILED: {
                    int code = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
                    // The numeric reason code from the row is placed inside the message's
                    // full-width parentheses.
                    String reason = "更新包下载失败（" + code + "）";
                    saveState(UpdateRecord.copy$default(record, false, reason, 1));
                    return buildStatus("failed", progress, downloadedBytes, totalBytes, reason);
                }
                case DownloadManager.STATUS_RUNNING:
                    return buildStatus("downloading", progress, downloadedBytes, totalBytes, null);
                case DownloadManager.STATUS_PAUSED:
                    return buildStatus("paused", progress, downloadedBytes, totalBytes, null);
                // STATUS_PENDING and any status not listed above report pending.
                default:
                    return buildStatus("pending", progress, downloadedBytes, totalBytes, null);
            }
        } finally {
            // Runs on every return and on exceptions from saveState or sha256, so the cursor is
            // always closed.
            cursor.close();
        }
    }

    /**
     * A LinkedHashMap keeps the keys in this order for Dart; within this class a message is passed
     * only for the failed state.
     */
    public final Map buildStatus(String state, double progress, long downloadedBytes, long totalBytes, String message) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("state", state);
        status.put("progress", progress);
        status.put("downloadedBytes", downloadedBytes);
        status.put("totalBytes", totalBytes);
        status.put("message", message);
        return status;
    }

    /**
     * Bits of mask 2, 4, 8 and 16 replace progress, downloadedBytes, totalBytes and message with
     * 0, 0, 0 and null.
     */
    public static Map buildStatusWithDefaults(UpdateManager updateManager, String state, double progress, long downloadedBytes, long totalBytes, String message, int mask) {
        if ((mask & 2) != 0) {
            progress = 0.0d;
        }
        if ((mask & 4) != 0) {
            downloadedBytes = 0L;
        }
        if ((mask & 8) != 0) {
            totalBytes = 0L;
        }
        if ((mask & 16) != 0) {
            message = null;
        }
        return updateManager.buildStatus(state, progress, downloadedBytes, totalBytes, message);
    }

    /**
     * Hands the verified package to the system installer. Without the install permission nothing is
     * installed; its settings page is opened only when openPermissionSettings is true.
     */
    public final Map install(UpdateRequest request, boolean openPermissionSettings) {
        UpdateRecord record = loadState();
        // The record must exist, match the request and still report ready. Querying again hashes
        // an unverified finished download, and a missing verified file resets to idle and fails
        // here.
        if (record == null || !record.matches(request) || !"ready".equals(queryStatus(record).get("state"))) {
            throw new IdentityException("APP_UPDATE_NOT_READY", "更新包尚未下载完成");
        }
        Map<String, Object> outcome = new LinkedHashMap<>();
        // From API 26 the app needs the user's permission to install packages; below that the
        // check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !this.activity.getPackageManager().canRequestPackageInstalls()) {
            if (openPermissionSettings) {
                this.activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + this.activity.getPackageName())));
            }
            outcome.put("state", "permissionRequired");
            // Echoes the request flag, so true means the settings screen was asked for, not that
            // the user granted anything.
            outcome.put("settingsOpened", openPermissionSettings);
            return outcome;
        }
        // The download's content uri: a file uri may not leave the app.
        Uri uri = this.downloadManager.getUriForDownloadedFile(record.downloadId);
        // A download the system no longer has yields no uri and fails the same way as not ready.
        if (uri == null) {
            throw new IdentityException("APP_UPDATE_NOT_READY", "更新包尚未下载完成");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
        outcome.put("state", "installing");
        outcome.put("settingsOpened", false);
        return outcome;
    }

    /**
     * Lowercase hex SHA-256 of the file.
     */
    public static String sha256(File file) {
        try (InputStream input = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Reads in 64 KiB chunks, so memory use does not grow with the package size.
            byte[] buffer = new byte[65536];
            int read;
            // read returns -1 at end of file, which ends the loop.
            while ((read = input.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two hex digits, high nibble first; masking with 15 undoes sign
                // extension, so byte -1 gives ff, and the 32-byte digest gives 64 characters.
                sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException("无法读取更新包", e);
        }
    }
}
