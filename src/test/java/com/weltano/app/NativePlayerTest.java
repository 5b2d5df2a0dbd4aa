/*
 * Exercises the native player the way Dart drives it. Platform views are created under the
 * native_player_view type, commands go out on native_player, and onPlayerEvent messages are read
 * back from the recorded outgoing traffic. The helpers count how many events a player already has
 * before sending a command. They then wait with idleUntil for a later event that matches, so the
 * count must be taken before the command is sent. start() clears the static cache, registry and
 * playback-service fields first, because static fields outlive a single test in the same JVM.
 * setUp writes a 2048-byte file of zeros as the local clip.
 */
package com.weltano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.cyronor.libs.channel.DatabaseProviderHolder;
import com.cyronor.libs.channel.NativePlayerView;
import com.cyronor.libs.channel.NativePlayerRegistry;
import com.cyronor.libs.channel.PlaybackServiceHolder;
import com.cyronor.libs.channel.StreamCache;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowService;

/** The native player as Dart drives it: a platform view, commands on native_player, onPlayerEvent back. */
@RunWith(RobolectricTestRunner.class)
public class NativePlayerTest {
    static final String PLAYER = "com.weltano.app/native_player";
    /**
     * Set fresh in setUp for every test: the started activity and the absolute path of the local
     * clip.
     */
    MainActivity activity;
    String clip;

    /** Process-wide state as a fresh process has it, then the app started as the host does. */
    static MainActivity start() {
        // The statics are cleared before startApp, so start-up opens its own cache and binds its
        // own service.
        StreamCache.cache = null;
        StreamCache.cleanupDone = false;
        DatabaseProviderHolder.provider = null;
        NativePlayerRegistry.registry.clear();
        PlaybackServiceHolder.pendingCallbacks.clear();
        PlaybackServiceHolder.service = null;
        PlaybackServiceHolder.appContext = null;
        PlaybackServiceHolder.bound = PlaybackServiceHolder.binding = false;
        return StartExample.startApp();
    }

    static void view(MainActivity a, int id) {
        // The view id doubles as the player id in later commands. Loading into an id with no view,
        // such as 9, answers INVALID_PLAYER.
        a.getFlutterEngine().getPlatformViewsController().createView(a, "com.weltano.app/native_player_view", id, null);
    }

    /**
     * Arguments come as key, value pairs. For example ("playerId", 1, "positionMs", 1500) becomes
     * {playerId=1, positionMs=1500}. An odd count throws ArrayIndexOutOfBoundsException, and a
     * non-String key throws ClassCastException.
     */
    static DartExecutor.Reply call(MainActivity a, String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        return StartExample.call(a, PLAYER, method, args);
    }

    /** The onPlayerEvent arguments sent for one player, oldest first. */
    static List<Map<?, ?>> events(MainActivity a, int id) {
        List<Map<?, ?>> found = new ArrayList<>();
        for (DartExecutor.Sent sent : StartExample.dart(a).sent(PLAYER)) {
            Map<?, ?> event = (Map<?, ?>) sent.arguments;
            // Integer.valueOf(id).equals means a playerId sent as a Long wouldn't match, so events
            // must carry it as an Integer.
            if ("onPlayerEvent".equals(sent.method) && Integer.valueOf(id).equals(event.get("playerId"))) {
                found.add(event);
            }
        }
        return found;
    }

    /** The first event for id after the first `from` ones that matches, waiting for it. */
    static Map<?, ?> event(MainActivity a, int id, int from, Predicate<Map<?, ?>> match) {
        // Waits until a matching event appears after index from, then reads the list again to
        // return it.
        StartExample.idleUntil(() -> events(a, id).stream().skip(from).anyMatch(match));
        return events(a, id).stream().skip(from).filter(match).findFirst().orElseThrow(AssertionError::new);
    }

    /** Loads url (with more load arguments) into view id; gives the first event that says ready (initialized, not buffering) or an error. */
    static Map<?, ?> load(MainActivity a, int id, String url, Object... more) {
        // The count is taken before load, so an earlier ready event can't satisfy the wait. Ready
        // means initialized true and isBuffering false; any errorMessage also ends the wait.
        int from = events(a, id).size();
        List<Object> args = new ArrayList<>(List.of("playerId", id, "url", url));
        args.addAll(List.of(more));
        assertEquals(true, call(a, "load", args.toArray()).value);
        return event(a, id, from, e -> e.containsKey("errorMessage")
                || Boolean.TRUE.equals(e.get("initialized")) && Boolean.FALSE.equals(e.get("isBuffering")));
    }

    /** Sends a command and gives the next event for id. */
    static Map<?, ?> next(MainActivity a, int id, String method, Object... keyValues) {
        int from = events(a, id).size();
        assertEquals(true, call(a, method, keyValues).value);
        // e -> true takes the very next event for the player, whatever it says.
        return event(a, id, from, e -> true);
    }

    /** How many events the progress ticker sends for id in one second. */
    static int ticks(MainActivity a, int id) {
        // Runs pending work first so it isn't counted, then advances the main looper by one
        // simulated second and counts new events. Playing gives more than zero; paused gives zero.
        shadowOf(Looper.getMainLooper()).idle();
        int from = events(a, id).size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return events(a, id).size() - from;
    }

    @Before
    public void setUp() throws Exception {
        activity = start();
        File file = new File(activity.getFilesDir(), "clip.mp4");
        Files.write(file.toPath(), new byte[2048]);
        clip = file.getAbsolutePath();
    }

    @Test
    public void viewLoadsLocalFileAndRunsCommandsUntilDisposed() {
        view(activity, 1);
        assertEquals(true, load(activity, 1, clip).get("initialized"));
        assertEquals(true, next(activity, 1, "play", "playerId", 1).get("isPlaying"));
        assertTrue(ticks(activity, 1) > 0);
        // A seek to 1500 reports 1500. A seek to -500 is clamped to 0, and speed 0.05 is raised to
        // 0.1.
        assertEquals(1500L, next(activity, 1, "seekTo", "playerId", 1, "positionMs", 1500).get("positionMs"));
        assertEquals(0L, next(activity, 1, "seekTo", "playerId", 1, "positionMs", -500).get("positionMs"));
        assertEquals(0.1, (Double) next(activity, 1, "setPlaybackSpeed", "playerId", 1, "speed", 0.05).get("playbackSpeed"), 1e-6);
        assertEquals(false, next(activity, 1, "pause", "playerId", 1).get("isPlaying"));
        assertEquals(0, ticks(activity, 1));

        // The service keeps a holder per player id. Dispose removes the player from the registry
        // and from the service, and leaves the service unbound.
        WeltanoPlaybackService service = PlaybackServiceHolder.service;
        assertNotNull(service.holders.get(1));
        assertEquals(true, call(activity, "dispose", "playerId", 1).value);
        assertFalse(NativePlayerRegistry.registry.containsKey(1));
        assertFalse(service.holders.containsKey(1));
        assertFalse(PlaybackServiceHolder.bound);
    }

    @Test
    public void playingOneViewPausesTheOther() {
        view(activity, 1);
        view(activity, 2);
        load(activity, 1, clip);
        load(activity, 2, clip);
        assertEquals(true, next(activity, 1, "play", "playerId", 1).get("isPlaying"));
        // The count for player 1 is taken before player 2 plays, so the pause that play causes on
        // player 1 is the event found.
        int from = events(activity, 1).size();
        assertEquals(true, next(activity, 2, "play", "playerId", 2).get("isPlaying"));
        assertEquals(false, event(activity, 1, from, e -> true).get("isPlaying"));
    }

    @Test
    public void backgroundPlaybackKeepsTheServiceInTheForegroundWhilePlaying() {
        view(activity, 1);
        // The title and the background flag go in as extra load arguments. Playing then keeps the
        // service in the foreground with a notification titled Clip, and the media session wraps
        // this player.
        load(activity, 1, clip, "title", "Clip", "backgroundPlaybackEnabled", true);
        assertEquals(true, next(activity, 1, "play", "playerId", 1).get("isPlaying"));
        shadowOf(Looper.getMainLooper()).idle();
        WeltanoPlaybackService service = PlaybackServiceHolder.service;
        ShadowService shadow = shadowOf(service);
        assertFalse(shadow.isForegroundStopped());
        assertEquals("Clip", shadow.getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertSame(service.holders.get(1).player, service.mediaSession.getPlayer());

        assertEquals(true, call(activity, "setBackgroundPlaybackEnabled", "playerId", 1, "enabled", false).value);
        // Lets the main thread run the work that releases the media session, stops the foreground
        // state and removes the notification.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.mediaSession);
        assertTrue(shadow.isForegroundStopped());
        assertNull(shadow.getLastForegroundNotification());
    }

    @Test
    public void pictureInPictureIsEnteredForALoadedPlayerAndReportedToDart() {
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        view(activity, 1);
        load(activity, 1, clip);
        packageManager.setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false);
        // With the feature off, entering picture-in-picture is refused before the activity changes
        // mode.
        assertEquals("PIP_UNSUPPORTED", call(activity, "enterPictureInPicture", "playerId", 1).errorCode);

        packageManager.setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        assertEquals(true, call(activity, "enterPictureInPicture", "playerId", 1).value);
        assertTrue(activity.isInPictureInPictureMode());
        // The mode changes are delivered by hand. Each one must reach Dart as
        // onPictureInPictureChanged with playerId 1 and active, in the order delivered.
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        activity.onPictureInPictureModeChanged(false, activity.getResources().getConfiguration());
        List<Object> heard = new ArrayList<>();
        for (DartExecutor.Sent sent : StartExample.dart(activity).sent(PLAYER)) {
            if ("onPictureInPictureChanged".equals(sent.method)) {
                heard.add(sent.arguments);
            }
        }
        assertEquals(List.of(Map.of("playerId", 1, "active", true), Map.of("playerId", 1, "active", false)), heard);
    }

    @Test
    public void badRequestsAndMissingMediaAnswerErrors() {
        assertEquals("INVALID_PLAYER", call(activity, "load", "playerId", 9, "url", clip).errorCode);
        view(activity, 1);
        // A blank URL also answers INVALID_PLAYER even though view 1 exists, so this code covers
        // bad arguments as well as unknown ids.
        assertEquals("INVALID_PLAYER", call(activity, "load", "playerId", 1, "url", "  ").errorCode);

        // A missing file still lets load succeed; the failure comes back as an event whose
        // debugInfo names the IO error and the file data source.
        Map<?, ?> error = load(activity, 1, new File(activity.getFilesDir(), "missing.mp4").getAbsolutePath());
        Map<?, ?> debugInfo = (Map<?, ?>) error.get("debugInfo");
        assertEquals("ERROR_CODE_IO_FILE_NOT_FOUND", debugInfo.get("errorCodeName"));
        assertEquals("file", debugInfo.get("dataSourceMode"));

        // captureFrame on a player that failed to load answers CAPTURE_FAILED, with a message
        // containing the expected text.
        DartExecutor.Reply capture = call(activity, "captureFrame", "playerId", 1);
        assertEquals("CAPTURE_FAILED", capture.errorCode);
        assertTrue(capture.errorMessage, capture.errorMessage.contains("尚未准备好"));
    }
}
