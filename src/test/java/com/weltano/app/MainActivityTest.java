/*
 * Starts the app under Robolectric and calls its method channels as Dart would. Calls go through
 * StartExample.call, and dart(activity) records what the app sends back. Each test first sets any
 * shadow state it needs, such as network capabilities, screen qualifiers or package features, and
 * then makes the call, so the order of steps inside a test matters. The tests cover volume
 * clamping and its event stream, payment deep links, gallery saves and their error codes, the
 * multicast lock and connection type, orientation requests with their two-phase transition events,
 * and the secure-window flag with the runtime risk report.
 */
package com.weltano.app;

import static com.weltano.app.StartExample.call;
import static com.weltano.app.StartExample.dart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.view.WindowManager;

import com.cyronor.libs.channel.PendingImageSave;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Channel names are this prefix plus a suffix such as "network" or "system_volume_events".
     */
    static final String APP = "com.weltano.app/";

    @Test
    public void startsAndEveryChannelAnswers() {
        MainActivity activity = StartExample.startApp();
        // One method per channel, each called with an empty map. A reply that isn't done, or
        // answers notImplemented, fails with the channel name and the reply.
        String[][] calls = {
                {"native_player", "stopPictureInPicture"}, {"system_volume", "getSystemVolume"},
                {"payment_return", "takePendingRecordNo"}, {"android_identity", "getState"},
                {"app_update", "getDownloadState"}, {"media", "saveImageBytes"},
                {"network", "currentConnectionType"}, {"storage", "getStorageInfo"},
                {"orientation", "getOrientationState"}, {"security", "preventCapture"},
        };
        for (String[] c : calls) {
            DartExecutor.Reply reply = call(activity, APP + c[0], c[1], Map.of());
            assertTrue(c[0] + " " + reply, reply.done && !reply.notImplemented);
        }
        // Listening on the volume event channel must produce exactly one event straight away.
        assertTrue(dart(activity).listen(APP + "system_volume_events", null).events.size() == 1);
    }

    @Test
    public void volumeIsSetClampedAndStreamed() {
        MainActivity activity = StartExample.startApp();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Volume 0.5 becomes round(0.5 * max) steps. For example, with max 15 that is round(7.5) =
        // 8 steps, and the event reports 8/15 ≈ 0.533 rather than 0.5.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        DartExecutor.Events events = dart(activity).listen(APP + "system_volume_events", null);
        call(activity, APP + "system_volume", "setVolume", Map.of("value", 0.5));
        assertEquals(Math.round(0.5 * max), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals((double) Math.round(0.5 * max) / max, events.events.get(events.events.size() - 1));
        // Out-of-range values are clamped: 7.0 reads back as 1.0 and -3.0 as 0.0. Both
        // currentVolume and getSystemVolume report the fraction.
        call(activity, APP + "system_volume", "setVolume", Map.of("value", 7.0));
        assertEquals(1.0, call(activity, APP + "system_volume", "currentVolume", null).value);
        call(activity, APP + "system_volume", "setVolume", Map.of("value", -3.0));
        assertEquals(0.0, call(activity, APP + "system_volume", "getSystemVolume", null).value);
    }

    @Test
    public void paymentLinkIsTakenOnceAndInvalidOnesAreIgnored() {
        MainActivity activity = StartExample.startApp();
        // A valid link is both pushed to Dart as paymentReturned and kept pending.
        // takePendingPayment hands it out once, so takePendingRecordNo afterwards gives null.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("weltano-app://payment/return?recordNo=AB_12")));
        List<DartExecutor.Sent> sent = dart(activity).sent(APP + "payment_return");
        assertEquals("paymentReturned", sent.get(0).method);
        assertEquals("AB_12", sent.get(0).arguments);
        assertEquals("AB_12", call(activity, APP + "payment_return", "takePendingPayment", null).value);
        assertNull(call(activity, APP + "payment_return", "takePendingRecordNo", null).value);
        // A recordNo with a space in it and a host other than "payment" are both ignored: nothing
        // is left pending and no second message is sent.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("weltano-app://payment/return?recordNo=a%20b")));
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("weltano-app://pay/return?recordNo=X1")));
        assertNull(call(activity, APP + "payment_return", "takePendingRecordNo", null).value);
        assertEquals(1, dart(activity).sent(APP + "payment_return").size());
    }

    @Test
    public void imagesAreSavedToTheGalleryOrRefused() {
        MainActivity activity = StartExample.startApp();
        String uri = (String) call(activity, APP + "media", "saveImageBytes",
                Map.of("bytes", new byte[] {1, 2, 3}, "fileName", "a.png")).value;
        assertTrue(uri, uri.startsWith("content://"));
        // Six ints fill a 2x3 bitmap and save. Empty PNG bytes give INVALID_IMAGE, zero width
        // gives INVALID_BITMAP, and two ints for six pixels give BITMAP_FAILED.
        assertTrue(call(activity, APP + "media", "saveBitmap",
                Map.of("pixels", new int[6], "width", 2, "height", 3)).value instanceof String);
        assertEquals("INVALID_IMAGE", call(activity, APP + "media", "savePngToGallery",
                Map.of("bytes", new byte[0])).errorCode);
        assertEquals("INVALID_BITMAP", call(activity, APP + "media", "saveBitmap",
                Map.of("pixels", new int[6], "width", 0, "height", 3)).errorCode);
        assertEquals("BITMAP_FAILED", call(activity, APP + "media", "saveBitmap",
                Map.of("pixels", new int[2], "width", 2, "height", 3)).errorCode);
        // The permission dialog answers a save that was waiting for it (Android 9 and below).
        DartExecutor.Reply waiting = new DartExecutor.Reply();
        // The test keeps this reply so it can read the error the activity later writes into it.
        activity.setPendingSave(new PendingImageSave(new byte[] {1}, "b.png", waiting));
        // Request code 7301 with a denied result makes the activity fail the pending save with
        // STORAGE_PERMISSION_DENIED and clear it.
        activity.onRequestPermissionsResult(7301, new String[0], new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("STORAGE_PERMISSION_DENIED", waiting.errorCode);
        assertNull(activity.getPendingSave());
    }

    @Test
    public void multicastLockAndConnectionType() {
        MainActivity activity = StartExample.startApp();
        call(activity, APP + "network", "acquireMulticastLock", null);
        // The test keeps the lock object itself to check that acquire and release act on the same
        // lock.
        WifiManager.MulticastLock lock = activity.getMulticastLock();
        assertTrue(lock.isHeld());
        call(activity, APP + "network", "releaseMulticastLock", null);
        assertFalse(lock.isHeld());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capabilities with Wi-Fi transport on the active network give "wifi". Adding cellular to
        // the same object changes the answer to "cellular", so cellular wins when both are
        // present.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        assertEquals("wifi", call(activity, APP + "network", "currentConnectionType", null).value);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        assertEquals("cellular", call(activity, APP + "network", "currentConnectionType", null).value);
        // With no active default network and no active network info, the answer is "offline".
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("offline", call(activity, APP + "network", "currentConnectionType", null).value);
    }

    @Test
    public void orientationRequestsAndTransitions() {
        MainActivity activity = StartExample.startApp();
        // landscapeLeft maps to SCREEN_ORIENTATION_LANDSCAPE; an unknown name such as "sideways"
        // gives INVALID_ORIENTATION.
        assertEquals(true, call(activity, APP + "orientation", "requestDeviceOrientation",
                Map.of("orientation", "landscapeLeft")).value);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals("INVALID_ORIENTATION", call(activity, APP + "orientation", "requestDeviceOrientation",
                Map.of("orientation", "sideways")).errorCode);

        // The configuration change on its own only sends a "started" phase. "completed" follows
        // the layout pass below, which is why these steps come in this order.
        RuntimeEnvironment.setQualifiers("+land");
        activity.onConfigurationChanged(activity.getResources().getConfiguration());
        // The window is laid out again in its new shape, as the system does after a rotation.
        android.view.View decor = activity.getWindow().getDecorView();
        // 800 by 400 is wider than tall, which is what makes the completed event report landscape.
        decor.layout(0, 0, 800, 400);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        List<DartExecutor.Sent> sent = dart(activity).sent(APP + "orientation");
        assertEquals("started", ((Map<?, ?>) sent.get(0).arguments).get("phase"));
        assertEquals("completed", ((Map<?, ?>) sent.get(1).arguments).get("phase"));
        assertEquals("landscape", ((Map<?, ?>) sent.get(1).arguments).get("orientation"));
        // Once the transition completes, getOrientationState also reports landscape as the
        // interface orientation.
        assertEquals("landscape", ((Map<?, ?>) call(activity, APP + "orientation", "getOrientationState", null).value)
                .get("interfaceOrientation"));
    }

    @Test
    public void securityCallsSetCaptureFlagAndReportTampering() {
        MainActivity activity = StartExample.startApp();
        call(activity, APP + "security", "preventCapture", Map.of("enabled", true));
        // The flag isn't read straight away: idleUntil waits until the window attributes show
        // FLAG_SECURE, and later until they no longer show it.
        StartExample.idleUntil(() -> (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        call(activity, APP + "security", "preventCapture", Map.of("enabled", false));
        StartExample.idleUntil(() -> (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        // The expected package name differs from the app's own, so the flags include
        // package_mismatch and tampered and the level is block. The report still carries a signing
        // certificate digest.
        Map<?, ?> risk = (Map<?, ?>) call(activity, APP + "security", "getRuntimeRisk",
                Map.of("expectedAndroidPackageName", "com.other.app")).value;
        List<?> flags = (List<?>) risk.get("flags");
        assertTrue(flags.toString(), flags.contains("package_mismatch") && flags.contains("tampered"));
        assertEquals("block", risk.get("level"));
        assertNotNull(risk.get("signingCertSha256"));
    }
}
