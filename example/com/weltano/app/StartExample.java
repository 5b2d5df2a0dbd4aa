/*
 * Boots the app under Robolectric the way a device would, then drives its method channels from the
 * Dart side and prints each reply. startApp must run first. It registers a keystore provider,
 * creates the playback service and makes the application's bindService hand back that service's
 * binder. Only then does it create MainActivity, so its startup finds both. call then sends a
 * channel message through the activity's engine and idles the main looper until the reply is
 * marked done.
 */
package com.weltano.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.weltano.keystore.AndroidKeyStoreStandIn;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.security.Security;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the host does: a device keystore, the playback service bound, MainActivity
 * created, then a few channel calls as Dart makes them, with their replies printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /** The host's part: what a device and the Flutter engine give the app before it runs. */
    public static MainActivity startApp() {
        // The provider is added only when none named AndroidKeyStore is registered, so calling
        // startApp twice in one JVM leaves a single registration.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
        Application app = RuntimeEnvironment.getApplication();
        WeltanoPlaybackService service = Robolectric.buildService(WeltanoPlaybackService.class).create().get();
        Intent bind = new Intent(app, WeltanoPlaybackService.class)
                .setAction("com.weltano.app.action.BIND_PLAYBACK_SERVICE")
                .putExtra("com.weltano.app.extra.LOCAL_PLAYBACK_BIND_TOKEN", WeltanoPlaybackService.bindToken);
        // Any bindService for this component now connects at once to the binder this service
        // returned for the bind intent carrying its token.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WeltanoPlaybackService.class), service.onBind(bind));
        // setup drives the activity through its lifecycle up to resumed and visible before it is
        // returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static DartExecutor dart(MainActivity activity) {
        return activity.getFlutterEngine().getDartExecutor();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // Gives up after ten seconds without throwing, so callers get back whatever state the
        // condition has then, and a reply may still be unfinished.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting at once.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** A method call as Dart sends it, answered once the reply has arrived. */
    public static DartExecutor.Reply call(MainActivity activity, String channel, String method, Object arguments) {
        DartExecutor.Reply reply = dart(activity).callFromDart(channel, method, arguments);
        idleUntil(() -> reply.done);
        return reply;
    }

    @Test
    public void start() {
        MainActivity activity = startApp();
        String[][] calls = {
                {"com.weltano.app/system_volume", "getSystemVolume"},
                {"com.weltano.app/network", "currentConnectionType"},
                {"com.weltano.app/orientation", "getOrientationState"},
                {"com.weltano.app/storage", "getStreamingCacheInfo"},
                {"com.weltano.app/storage", "getStorageInfo"},
                {"com.weltano.app/android_identity", "getState"},
                {"com.weltano.app/app_update", "getDownloadState"},
                {"com.weltano.app/payment_return", "takePendingPayment"},
        };
        for (String[] c : calls) {
            System.out.println(c[0] + " " + c[1] + " -> " + call(activity, c[0], c[1], null));
        }
        // Sent with an empty map rather than null as its arguments.
        System.out.println("com.weltano.app/security getRuntimeRisk -> "
                + call(activity, "com.weltano.app/security", "getRuntimeRisk", Map.of()));
    }
}
