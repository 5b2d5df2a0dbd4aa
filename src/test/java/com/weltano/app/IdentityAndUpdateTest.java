/*
 * Drives the android_identity and app_update method channels through a started MainActivity and
 * checks the replies Dart would get. The identity tests create an EC key from a challenge and
 * check its signature with the JVM's own verifier against the returned SPKI public key. They then
 * register the key and reset it. The update tests start a download and play the system's part by
 * writing the file and marking the DownloadManager request successful. They then read the state
 * the activity works out from the SHA-256 check. Both sides share the preferences file
 * "weltano_app_update" and app-update.apk in the external files folder, so finishDownload must run
 * after startOrResumeDownload has stored download_id.
 */
package com.weltano.app;

import static com.weltano.app.StartExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Security;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class IdentityAndUpdateTest {
    static final String ID = "com.weltano.app/android_identity", UPDATE = "com.weltano.app/app_update";
    static final String CHALLENGE = "AAECAwQFBgcICQoLDA0ODw"; // 16 bytes, URL-safe, unpadded

    /**
     * Runs before every test, so each test starts with no identity key left over from an earlier
     * one.
     */
    @Before
    public void freshDevice() {
        Security.removeProvider("AndroidKeyStore"); // the keystore stand-in keeps keys for the JVM's life
    }

    // ---- android_identity ----

    @Test
    public void identityIsCreatedSignsAndIsRegisteredThenReset() throws Exception {
        MainActivity activity = StartExample.startApp();
        // The challenge carries a leading space and a trailing newline, so this call only succeeds
        // if createIdentity trims it. The reply map supplies publicKeySpki, installationId and
        // keyId for the checks below.
        Map<?, ?> id = (Map<?, ?>) call(activity, ID, "createIdentity", Map.of("challenge", " " + CHALLENGE + "\n")).value;
        String signature = (String) call(activity, ID, "sign", Map.of("payload", "nonce=1")).value;
        // The check runs outside the app code: the Base64 SPKI becomes an EC public key, and the
        // ECDSA/SHA-256 signature must match the same UTF-8 payload "nonce=1".
        Signature verify = Signature.getInstance("SHA256withECDSA");
        verify.initVerify(KeyFactory.getInstance("EC").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode((String) id.get("publicKeySpki")))));
        verify.update("nonce=1".getBytes(StandardCharsets.UTF_8));
        assertTrue(verify.verify(Base64.getDecoder().decode(signature)));

        // A new identity starts unregistered. markRegistered must get back both the installationId
        // and the keyId that createIdentity returned.
        assertEquals(false, state(activity).get("registered"));
        assertEquals(true, call(activity, ID, "markRegistered",
                Map.of("installationId", id.get("installationId"), "keyId", id.get("keyId"))).value);
        Map<?, ?> state = state(activity);
        assertEquals(true, state.get("registered"));
        assertEquals(id.get("keyId"), state.get("keyId"));
        // A registered key is returned again, not replaced.
        assertEquals(id, call(activity, ID, "createIdentity", Map.of("challenge", CHALLENGE)).value);

        // reset removes the key and the registration but keeps the installationId, so keyId comes
        // back as an empty string.
        assertEquals(true, call(activity, ID, "reset", null).value);
        assertEquals(Map.of("keyExists", false, "registered", false, "installationId", id.get("installationId"), "keyId", ""),
                state(activity));
    }

    @Test
    public void badIdentityInputIsRefused() {
        MainActivity activity = StartExample.startApp();
        // Not the URL-safe alphabet; 16 characters decode to only 12 bytes.
        for (String challenge : new String[]{"AAECAwQFBgcICQoLDA0O+w==", "AAECAwQFBgcICQoL"}) {
            assertIdentityError(call(activity, ID, "createIdentity", Map.of("challenge", challenge)));
        }
        Map<?, ?> id = (Map<?, ?>) call(activity, ID, "createIdentity", Map.of("challenge", CHALLENGE)).value;
        // A sign call without a payload, one with a 16385-character payload, and a markRegistered
        // call whose keyId has "00" prepended must all fail with the identity error code. The
        // refused registration leaves registered false.
        assertIdentityError(call(activity, ID, "sign", Map.of()));
        assertIdentityError(call(activity, ID, "sign", Map.of("payload", "x".repeat(16385))));
        assertIdentityError(call(activity, ID, "markRegistered",
                Map.of("installationId", id.get("installationId"), "keyId", "00" + id.get("keyId"))));
        assertEquals(false, state(activity).get("registered"));
    }

    static Map<?, ?> state(MainActivity activity) {
        return (Map<?, ?>) call(activity, ID, "getState", null).value;
    }

    /**
     * reply.toString() is the assertion message, so a failure shows the whole reply rather than
     * only the code.
     */
    static void assertIdentityError(DartExecutor.Reply reply) {
        assertEquals(reply.toString(), "ANDROID_IDENTITY_ERROR", reply.errorCode);
    }

    // ---- app_update ----

    @Test
    public void verifiedDownloadIsReadyAndInstallAsksForPermission() throws Exception {
        MainActivity activity = StartExample.startApp();
        byte[] apk = "package bytes".getBytes(StandardCharsets.UTF_8);
        // The request carries the SHA-256 of the exact bytes written later, so the check passes.
        // totalBytes then equals the 13 bytes of "package bytes".
        Map<String, Object> request = request(sha256(apk));
        assertEquals("pending", updateState(activity, "startOrResumeDownload", request).get("state"));
        finishDownload(activity, apk);
        Map<?, ?> ready = updateState(activity, "getDownloadState", request);
        assertEquals("ready", ready.get("state"));
        assertEquals((long) apk.length, ready.get("totalBytes"));

        // When installs from this app aren't allowed, installUpdate answers permissionRequired
        // with settingsOpened false instead of installing.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        assertEquals(Map.of("state", "permissionRequired", "settingsOpened", false),
                call(activity, UPDATE, "installUpdate", request).value);
    }

    @Test
    public void wrongBytesFailAndAnotherRequestResetsToIdle() throws Exception {
        MainActivity activity = StartExample.startApp();
        // The expected hash is of {1} but {2} is written, so getDownloadState reports failed and
        // the mismatched app-update.apk is deleted.
        Map<String, Object> request = request(sha256(new byte[]{1}));
        call(activity, UPDATE, "startOrResumeDownload", request);
        finishDownload(activity, new byte[]{2});
        Map<?, ?> failed = updateState(activity, "getDownloadState", request);
        assertEquals("failed", failed.get("state"));
        assertFalse(new File(activity.getExternalFilesDir(null), "app-update.apk").exists());

        // A request with a different hash (of {3}) sees idle.
        assertEquals("idle", updateState(activity, "getDownloadState", request(sha256(new byte[]{3}))).get("state"));
        // The other request dropped the failed record.
        assertEquals("idle", updateState(activity, "getDownloadState", request).get("state"));
    }

    @Test
    public void startDropsAnUpdateNoNewerThanInstalledAndTheLeftoverPackage() throws Exception {
        // The preferences and app-update.apk are written before the app starts, as though a
        // download of version 1 had been stored. Start-up must then remove version_code and delete
        // the file.
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("weltano_app_update", 0);
        prefs.edit().putLong("version_code", 1).putString("download_url", "https://127.0.0.1/a.apk")
                .putString("artifact_sha256", sha256(new byte[0])).commit();
        File leftover = new File(app.getExternalFilesDir(null), "app-update.apk");
        Files.write(leftover.toPath(), new byte[]{1});
        StartExample.startApp();
        assertFalse(prefs.contains("version_code"));
        assertFalse(leftover.exists());
    }

    /**
     * Every request names versionCode 2 and a loopback URL; only the expected hash varies between
     * tests.
     */
    static Map<String, Object> request(String sha) {
        return Map.of("versionCode", 2, "versionName", "2.0", "downloadUrl", "https://127.0.0.1/app.apk", "artifactSha256", sha);
    }

    static Map<?, ?> updateState(MainActivity activity, String method, Map<String, Object> request) {
        DartExecutor.Reply reply = call(activity, UPDATE, method, request);
        // Checks the reply is a map before the cast, printing the reply if it isn't.
        assertTrue(reply.toString(), reply.value instanceof Map);
        return (Map<?, ?>) reply.value;
    }

    /** The system's part: the download lands in app-update.apk and is reported successful. */
    static void finishDownload(MainActivity activity, byte[] bytes) throws Exception {
        // download_id is the id startOrResumeDownload stored; the shadow request is looked up by
        // it.
        long id = activity.getSharedPreferences("weltano_app_update", 0).getLong("download_id", -1);
        Files.write(new File(activity.getExternalFilesDir(null), "app-update.apk").toPath(), bytes);
        // Sets the shadow request's sizes to bytes.length and its status to successful, so the
        // next getDownloadState query sees a finished download of that size.
        ShadowDownloadManager sdm = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest sr = shadowOf(sdm.getRequest(id));
        sr.setTotalSize(bytes.length);
        sr.setBytesSoFar(bytes.length);
        sr.setStatus(DownloadManager.STATUS_SUCCESSFUL);
    }

    /**
     * Gives lowercase hex, the form passed as artifactSha256 and stored as artifact_sha256.
     */
    static String sha256(byte[] bytes) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
    }
}
