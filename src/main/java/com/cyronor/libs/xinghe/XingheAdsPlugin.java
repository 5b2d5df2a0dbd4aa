/*
 * Flutter plugin that ties a method channel and a platform view factory to the ad SDK.
 * onMethodCall copies the arguments and dispatches initialize, load, loadInline, show, release and
 * dispose. Instances live in the instances map under their ids, filled by load and by
 * InlineViewFactory. Initialization is asynchronous: initialize stores the pending Result and a
 * new attempt number, the SDK listener and a delayed task both carry that number, and finishInit
 * answers the Result once and bumps the counter. Detaching the Activity or the engine releases
 * every instance and fails a pending initialize.
 */
package com.cyronor.libs.xinghe;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cyronor.libs.tasks.InitFinishTask;
import com.cyronor.openads.SVAdsSdk;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Flutter bridge on channel "weltano/xinghe". Method calls arrive on the platform thread, and SDK
 * callbacks are posted to mainHandler, so state changes happen on the main thread.
 */
public final class XingheAdsPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    /**
     * Set on attach and reattach and cleared on detach. requireActivity rejects a null, finishing
     * or destroyed value.
     */
    public Activity activity;
    public MethodChannel channel;
    /**
     * True only after a successful finishInit. load, loadInline and show refuse to run until then.
     */
    public boolean initialized;
    /**
     * Identifies the current initialization. It is bumped on start, on completion and on failure,
     * so stale callbacks no longer match. For example, a start sets 1, a success bumps it to 2,
     * and a later call carrying 1 is dropped.
     */
    public int initAttempt;
    /**
     * Non-null only while an initialize call is waiting for its answer.
     */
    public MethodChannel.Result initResult;
    /**
     * App id of the successful initialization. A later initialize must pass the same value.
     */
    public String initAppId = "";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps id strings to AdInstance objects. The map is a raw type, so values are cast on read.
     */
    public final HashMap instances = new HashMap();

    public static HashMap copyMap(Object source) {
        HashMap copy = new HashMap();
        // Null or non-Map input yields an empty map, so callers can read keys without null checks.
        if (source instanceof Map) {
            ((Map) source).forEach(new MapPutConsumer(copy));
        }
        return copy;
    }

    public final void detachActivity() {
        // Iterates over a copy because releaseInstance removes entries from the map.
        for (AdInstance instance : new ArrayList<AdInstance>(instances.values())) {
            MethodChannel methodChannel = channel;
            if (methodChannel != null) {
                // Each instance gets an error event with the code activity_detached before it is
                // released. With no channel, the event is skipped but the release still happens.
                methodChannel.invokeMethod("event", mapOf("id", instance.id, "event", "error", "code", "activity_detached"));
            }
            try {
                releaseInstance(instance.id);
            } catch (RuntimeException | LinkageError e) {
                // A failing release is logged, and the loop continues with the next instance.
                logError("release", e);
            }
        }
        activity = null;
        if (initResult != null) {
            // A pending initialize is failed with the current attempt, which bumps the counter so
            // the SDK's late answer is ignored.
            finishInit(initAttempt, "", "activity_detached", false);
        }
    }

    public final void disposeAll() {
        if (initResult != null) {
            // The pending initialize is answered before the instances go, so its Result is not
            // left open.
            finishInit(initAttempt, "", "disposed", false);
        }
        for (String id : new ArrayList<String>(instances.keySet())) {
            try {
                releaseInstance(id);
            } catch (RuntimeException | LinkageError e) {
                logError("release", e);
            }
        }
        // Clears the init state so a later initialize starts over, even with a different appId.
        initialized = false;
        initAppId = "";
        SVAdsSdk.destroy();
    }

    // Completes the pending initialize call; results of stale attempts are ignored.
    public final void finishInit(int attempt, String appId, String errorCode, boolean success) {
        // Example: initialize moves initAttempt from 0 to 1. A finish at attempt 1 completes and
        // bumps the counter to 2, and any later call carrying 1 returns here.
        if (initAttempt != attempt || initResult == null) {
            return;
        }
        MethodChannel.Result result = initResult;
        initResult = null;
        // Bumped so that any later call still carrying this attempt is ignored.
        initAttempt++;
        initialized = success;
        // On failure the stored appId is cleared, so a retry may use any id.
        initAppId = !success ? "" : appId;
        if (success) {
            result.success(null);
        } else {
            // Fails with the code xinghe_init, and the message embeds the given errorCode, such as
            // the SDK's numeric code as text or activity_detached.
            result.error("xinghe_init", "\u661f\u6cb3 SDK \u521d\u59cb\u5316\u5931\u8d25\uff08" + errorCode + "\uff09", null);
        }
    }

    public final void initialize(String appId, MethodChannel.Result result) {
        // An empty appId, which includes a missing one, fails before any state changes.
        if (appId.isEmpty()) {
            throw new IllegalArgumentException("appId required");
        }
        Activity requireActivity = requireActivity();
        // A repeat call with the same appId succeeds at once, and a different appId is refused.
        if (initialized) {
            if (!initAppId.equals(appId)) {
                throw new IllegalStateException("appId changed in one process");
            }
            result.success(null);
            return;
        }
        // Only one initialize may be pending. The catch in onMethodCall leaves the first call's
        // Result pending, because it clears initResult only when that is the failing call's own
        // Result.
        if (initResult != null) {
            throw new IllegalStateException("initialization in progress");
        }
        // The result and the new attempt number are stored before the listener and delayed task
        // are built, so both carry the attempt.
        initResult = result;
        int attempt = initAttempt + 1;
        initAttempt = attempt;
        SVAdsSdk sharedAds = SVAdsSdk.sharedAds();
        sharedAds.setAdult(false);
        sharedAds.setPersonalizedAdvertisingOn(false);
        sharedAds.setDebugEnable(false);
        // The listener captures this attempt and appId, so finishInit can match its answer.
        sharedAds.setWindMillAdInitListener(new InitListener(this, attempt, appId));
        // Runs 20 000 ms later on the main thread, carrying the attempt and this appId.
        mainHandler.postDelayed(new InitFinishTask(this, attempt, appId, 5), 20000L);
        try {
            sharedAds.startWithAppId(requireActivity.getApplication(), appId);
        } catch (RuntimeException | LinkageError e) {
            // If start throws, the pending Result is dropped and the attempt is bumped, so any
            // later finishInit for this attempt is ignored. The rethrown error reaches
            // onMethodCall, whose catch finds initResult already null and does not bump again.
            initResult = null;
            initAttempt++;
            throw e;
        }
    }

    public static void logError(String action, Throwable error) {
        // Only the exception's class name is logged, not its message.
        Log.e("WeltanoXinghe", action + ": " + error.getClass().getSimpleName());
    }

    /**
     * Takes alternating keys and values, and keys must be Strings. An odd count throws
     * ArrayIndexOutOfBoundsException at the last key. mapOf() gives an empty map.
     */
    public static HashMap mapOf(Object... keysAndValues) {
        HashMap map = new HashMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public final void releaseInstance(String id) {
        // The instance is removed first, so a release that throws still frees the id. An unknown
        // id does nothing.
        AdInstance instance = (AdInstance) instances.remove(id);
        if (instance != null) {
            instance.release();
        }
    }

    public final Activity requireActivity() {
        Activity activity = this.activity;
        // Finishing or destroyed Activities count as absent, so calls fail early instead of
        // handing the SDK an ending Activity.
        if (activity == null || activity.isFinishing() || this.activity.isDestroyed()) {
            throw new IllegalStateException("no active Activity");
        }
        return this.activity;
    }

    public static String getString(String key, HashMap map) {
        Object value = map.get(key);
        // A missing or non-String value becomes an empty string, which callers treat as absent.
        return value instanceof String ? (String) value : "";
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public final void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
        activity = activityPluginBinding.getActivity();
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        MethodChannel methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "weltano/xinghe");
        channel = methodChannel;
        methodChannel.setMethodCallHandler(this);
        // Inline ads are created through this view type, not through a method call.
        flutterPluginBinding.getPlatformViewRegistry().registerViewFactory("weltano/xinghe/inline", new InlineViewFactory(this, StandardMessageCodec.INSTANCE));
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public final void onDetachedFromActivity() {
        detachActivity();
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public final void onDetachedFromActivityForConfigChanges() {
        // A config change is handled like a full detach: every instance is released and a pending
        // initialize fails. onReattachedToActivityForConfigChanges then only restores the
        // Activity.
        detachActivity();
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        try {
            disposeAll();
        } finally {
            // The channel is unhooked even if disposeAll throws.
            channel.setMethodCallHandler(null);
            channel = null;
            activity = null;
        }
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        try {
            // Non-map arguments give an empty map, so id becomes an empty string.
            HashMap args = copyMap(methodCall.arguments);
            String id = getString("id", args);
            switch (methodCall.method) {
                case "load":
                    requireActivity();
                    if (!initialized) {
                        throw new IllegalStateException("SDK not initialized");
                    }
                    // load always creates a new FullscreenAd, so an empty id or one already in use
                    // is refused.
                    if (id.isEmpty() || instances.containsKey(id)) {
                        throw new IllegalArgumentException("invalid ad instance");
                    }
                    FullscreenAd fullscreenAd = new FullscreenAd(this, id, args);
                    // Registered before load runs, so a load that throws leaves the instance in
                    // the map for a later release.
                    instances.put(id, fullscreenAd);
                    fullscreenAd.load();
                    result.success(null);
                    return;
                case "dispose":
                    disposeAll();
                    result.success(null);
                    return;
                case "loadInline":
                    requireActivity();
                    if (!initialized) {
                        throw new IllegalStateException("SDK not initialized");
                    }
                    // Any registered instance passes this check. For a FullscreenAd id, the call
                    // reaches its load, which throws because that instance has already loaded.
                    AdInstance instance = (AdInstance) instances.get(id);
                    if (instance == null || instance.released) {
                        throw new IllegalStateException("ad instance released");
                    }
                    instance.load();
                    result.success(null);
                    return;
                case "show":
                    requireActivity();
                    if (!initialized) {
                        throw new IllegalStateException("SDK not initialized");
                    }
                    AdInstance shownInstance = (AdInstance) instances.get(id);
                    if (shownInstance == null || shownInstance.released) {
                        throw new IllegalStateException("ad instance released");
                    }
                    shownInstance.showFullscreen();
                    result.success(null);
                    return;
                case "initialize":
                    // The Result is answered later by finishInit, except when the same appId is
                    // already initialized or initialize throws.
                    initialize(getString("appId", args), result);
                    return;
                case "release":
                    // Releasing an unknown id still succeeds.
                    releaseInstance(id);
                    result.success(null);
                    return;
                default:
                    result.notImplemented();
                    return;
            }
        } catch (RuntimeException | LinkageError e) {
            // If initialize failed after storing this Result, the pending state is dropped and the
            // attempt is bumped. A Result stored by an earlier call is left alone.
            if (initResult == result) {
                initResult = null;
                initAttempt++;
            }
            logError("method " + methodCall.method, e);
            // Every failure reaches Flutter with the code xinghe_bridge, and the exception's class
            // name is appended to the message.
            result.error("xinghe_bridge", "\u661f\u6cb3\u5e7f\u544a\u64cd\u4f5c\u5931\u8d25\uff1a" + e.getClass().getSimpleName(), null);
        }
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding) {
        activity = activityPluginBinding.getActivity();
    }
}
