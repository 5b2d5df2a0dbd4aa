/*
 * Hosts the Flutter UI and connects Dart to native features through named method and event
 * channels. These cover the native video player with picture-in-picture, system volume, payment
 * deep-link returns, installation identity, app updates, gallery image saving, the Wi-Fi multicast
 * lock, the streaming cache, orientation control and screen-capture blocking. Most channel
 * handlers answer one or a few method names inline and pass every other name to
 * NativeChannelHandler with its own integer. State shared between callbacks lives in nullable
 * fields: the waiting payment record, the picture-in-picture player, the image save awaiting a
 * permission answer, and the interface orientation with its change counter. Channel fields stay
 * null until configureFlutterEngine runs, so earlier notifications to Dart are skipped, and
 * onDestroy releases what the activity registered.
 */
package com.weltano.app

import android.Manifest
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.WindowManager

import com.cyronor.libs.channel.DeviceOrientationListener
import com.cyronor.libs.channel.InstallationIdentity
import com.cyronor.libs.channel.NativeChannelHandler
import com.cyronor.libs.channel.OrientationLayoutListener
import com.cyronor.libs.channel.PendingImageSave
import com.cyronor.libs.channel.PendingResultClearer
import com.cyronor.libs.channel.PlayerViewFactory
import com.cyronor.libs.channel.SettingsObserver
import com.cyronor.libs.channel.SettingsStreamHandler
import com.cyronor.libs.channel.StreamCache
import com.cyronor.libs.channel.UpdateManager
import com.cyronor.libs.dispatch.ActionRunnable
import com.cyronor.libs.dispatch.EventForwarder
import com.cyronor.libs.state.AppState

import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlin.math.roundToInt

class MainActivity : FlutterActivity() {
    /**
     * Created on the first acquireMulticastLock call and kept for reuse; it is released by
     * releaseMulticastLock or onDestroy.
     */
    var multicastLock: WifiManager.MulticastLock? = null

    /**
     * Holds at most one image save that is waiting on the storage permission dialog; while it is
     * set, new saves are refused with SAVE_IMAGE_BUSY.
     */
    var pendingSave: PendingImageSave? = null

    /**
     * The single global-layout listener registered for the latest interface orientation change.
     */
    var layoutListener: OrientationLayoutListener? = null
    /**
     * Incremented only when the interface orientation really changes; the new value goes both to
     * the started notification and to that change's layout listener.
     */
    @JvmField var orientationChangeCount = 0
    var orientationListener: DeviceOrientationListener? = null
    var orientationChannel: MethodChannel? = null
    var nativePlayerChannel: MethodChannel? = null
    var paymentChannel: MethodChannel? = null
    /**
     * Latest validated record number from a payment deep link, kept until Dart takes it with
     * takePendingPayment; a newer link overwrites it.
     */
    @JvmField var pendingPaymentRecord: String? = null
    var appUpdateHandler: UpdateManager? = null
    /**
     * Id of the player that asked for picture-in-picture, so mode changes are reported only for
     * that player.
     */
    var activePlayerId: Int? = null
    @JvmField var eventSink: EventChannel.EventSink? = null
    /**
     * Unregistered from the content resolver and cleared in onDestroy when set.
     */
    @JvmField var contentObserver: SettingsObserver? = null
    /**
     * Reported to Dart as fixedDeviceOrientation by getOrientationState.
     */
    @JvmField var deviceOrientation: String = "unknown"
    /**
     * Holds "portrait", "landscape" or "unknown"; seeded in configureFlutterEngine and updated in
     * onConfigurationChanged.
     */
    var interfaceOrientation: String = "unknown"
    var systemVolumeUiVisible: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // 根据最小屏幕宽度决定是否锁定方向
        val isTabletDevice = resources.configuration.smallestScreenWidthDp >= 600
        // The orientation is requested before super.onCreate. For example, a smallestScreenWidthDp
        // of 600 allows any orientation, while 599 locks to portrait.
        requestedOrientation = if (isTabletDevice) {
            // 平板：允许所有方向
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            // 手机：锁定竖屏
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent, including the one in
        // configureFlutterEngine, see this deep link.
        setIntent(intent)
        handlePaymentIntent(intent)
    }

    fun handlePaymentIntent(intent: android.content.Intent?) {
        if (intent?.action != android.content.Intent.ACTION_VIEW) return
        val uri = intent.data ?: return
        if (!uri.scheme.equals("weltano-app", ignoreCase = true)) return
        if (!uri.host.equals("payment", ignoreCase = true)) return
        if (uri.path != "/return") return
        if (!uri.userInfo.isNullOrEmpty() || !uri.fragment.isNullOrEmpty()) return
        // The query value is decoded and then trimmed, so recordNo=%20ab_12 gives "ab_12"; a
        // missing parameter becomes an empty string, which fails the pattern's minimum length of
        // 1.
        val recordNo = uri.getQueryParameter("recordNo").orEmpty().trim()
        if (!SAFE_ID_PATTERN.matches(recordNo)) return
        // Stored before notifying Dart, so the record can still be fetched with takePendingPayment
        // when paymentChannel is not set yet.
        pendingPaymentRecord = recordNo
        // Pushed to Dart as well, with a PendingResultClearer built from this activity and the
        // record number as the reply callback.
        paymentChannel?.invokeMethod("paymentReturned", recordNo, PendingResultClearer(this, recordNo))
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: android.content.res.Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Nothing is reported when no player requested picture-in-picture.
        val playerId = activePlayerId
        if (playerId != null) {
            nativePlayerChannel?.invokeMethod(
                "onPictureInPictureChanged",
                mapOf("playerId" to playerId, "active" to isInPictureInPictureMode)
            )
            // Leaving picture-in-picture clears the id, so a later mode change is not reported
            // against the old player.
            if (!isInPictureInPictureMode) activePlayerId = null
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        // Maps the configuration the same way configureFlutterEngine seeds interfaceOrientation,
        // so the first change is compared against a real starting value.
        val orientation = when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            else -> "unknown"
        }
        // 只有界面方向确实变化时才通知 Flutter 开始/完成过渡
        val changed = orientation != "unknown" && orientation != interfaceOrientation
        val revision = if (changed) {
            interfaceOrientation = orientation
            ++orientationChangeCount
        } else {
            orientationChangeCount
        }
        if (changed) {
            // Sent before super.onConfigurationChanged runs.
            notifyOrientationTransition(revision, "started", orientation)
        }
        super.onConfigurationChanged(newConfig)
        if (changed) {
            // Removes the previous change's listener, so only the newest revision's listener stays
            // registered.
            detachLayoutListener()
            val decorView = window.decorView
            val listener = OrientationLayoutListener(decorView, orientation, revision, this)
            layoutListener = listener
            decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // Also calls the listener once on the next main-loop pass, so it runs even if no
            // global layout event follows.
            decorView.post { listener.onGlobalLayout() }
        }
    }

    fun detachLayoutListener() {
        // The field is cleared first, so repeated calls do nothing.
        val listener = layoutListener ?: return
        layoutListener = null
        val observer = window.decorView.viewTreeObserver
        // A ViewTreeObserver that is no longer alive throws on removal, so removal is skipped in
        // that case.
        if (!observer.isAlive) return
        observer.removeOnGlobalLayoutListener(listener)
    }

    // 当前媒体音量占最大音量的比例（0.0 ~ 1.0）
    fun getSystemVolume(): Double {
        val manager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // A maximum of zero returns 0.0 instead of dividing by zero. For example, level 7 of 15
        // gives about 0.467.
        if (maxVolume <= 0) return 0.0
        return (manager.getStreamVolume(AudioManager.STREAM_MUSIC).toDouble() / maxVolume).coerceIn(0.0, 1.0)
    }

    override fun configureFlutterEngine(flutterEngine: io.flutter.embedding.engine.FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // 在后台线程准备在线播放缓存
        Thread(
            {
                // Runs on its own named thread before any channel is registered; runCatching
                // discards any exception it throws.
                runCatching {
                    ActionRunnable(this@MainActivity, 25).run()
                }
            },
            "WeltanoStreamCachePrepare"
        ).start()
        // The null check stops a second engine configuration from creating a second listener. The
        // listener is enabled only when it reports that it can detect orientation.
        if (orientationListener == null) {
            orientationListener = DeviceOrientationListener(
                this,
                applicationContext
            ).also {
                if (it.canDetectOrientation()) it.enable()
            }
        }
        val nativePlayerMethodChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.weltano.app/native_player"
        )
        nativePlayerChannel = nativePlayerMethodChannel
        // The view factory is given the same channel that is kept in nativePlayerChannel for
        // picture-in-picture callbacks.
        flutterEngine.platformViewsController.registry.registerViewFactory(
            "com.weltano.app/native_player_view",
            PlayerViewFactory(applicationContext, nativePlayerMethodChannel)
        )
        nativePlayerMethodChannel.setMethodCallHandler { call, result ->
            if (call.method == "enterPictureInPicture") {
                val playerId = call.argument<Number>("playerId")?.toInt()
                // Support is checked before the argument, so an unsupported device reports
                // PIP_UNSUPPORTED even when no player id is sent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                    !packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                ) {
                    result.error("PIP_UNSUPPORTED", "设备不支持画中画", null)
                    return@setMethodCallHandler
                }
                if (playerId == null) {
                    result.error("PIP_INVALID_ARGUMENT", "缺少播放器Id", null)
                    return@setMethodCallHandler
                }
                // Stored before entering, so onPictureInPictureModeChanged can report the change
                // for this player.
                activePlayerId = playerId
                val params = PictureInPictureParams.Builder().apply {
                    setAspectRatio(Rational(16, 9))
                    // Fixed 16:9 window; automatic entry is turned off on Android 12 and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) setAutoEnterEnabled(false)
                }.build()
                // Replies with enterPictureInPictureMode's boolean, and any exception becomes
                // false rather than an error.
                result.success(runCatching { enterPictureInPictureMode(params) }.getOrDefault(false))
            } else {
                NativeChannelHandler(this@MainActivity, 5).onMethodCall(call, result)
            }
        }

        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.weltano.app/system_volume"
        ).setMethodCallHandler { call, result ->
            when (call.method) {
                "getSystemVolume" -> result.success(getSystemVolume())
                else -> NativeChannelHandler(this@MainActivity, 6).onMethodCall(call, result)
            }
        }

        EventChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.weltano.app/system_volume_events"
        ).setStreamHandler(SettingsStreamHandler(this))

        paymentChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.weltano.app/payment_return"
        ).apply {
            setMethodCallHandler { call, result ->
                if (call.method != "takePendingPayment") {
                    NativeChannelHandler(this@MainActivity, 7).onMethodCall(call, result)
                    return@setMethodCallHandler
                }
                // Take-once: the record is cleared as it is returned, so a second call gets null
                // until another deep link arrives.
                val recordNo = pendingPaymentRecord
                pendingPaymentRecord = null
                result.success(recordNo)
            }
        }
        // Handles the launch intent after paymentChannel exists, so a record in that intent is
        // both stored and pushed to Dart.
        handlePaymentIntent(intent)

        val identityChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.weltano.app/android_identity",
            StandardMethodCodec.INSTANCE,
            flutterEngine.dartExecutor.binaryMessenger.makeBackgroundTaskQueue()
        )
        identityChannel.setMethodCallHandler(EventForwarder(InstallationIdentity(applicationContext), 25))

        appUpdateHandler = UpdateManager(this).also { handler ->
            val saved = handler.loadState()
            if (saved != null) {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                @Suppress("DEPRECATION")
                val current = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
                // Saved update state is cleared once the installed version has reached it. For
                // example, a saved 42 with 42 installed is cleared, while a saved 43 is kept.
                if (saved.versionCode <= current) handler.clearState(saved)
            }
            // Any app-update.apk in the app's external files directory is deleted on every engine
            // configuration, whatever the saved state.
            getExternalFilesDir(null)?.resolve("app-update.apk")?.delete()
            val updateChannel = MethodChannel(
                flutterEngine.dartExecutor.binaryMessenger,
                "com.weltano.app/app_update"
            )
            updateChannel.setMethodCallHandler(EventForwarder(handler, 26))
            // The handler keeps this channel; onDestroy detaches the channel's handler and drops
            // the reference.
            handler.methodChannel = updateChannel
        }

        // 媒体库 MethodChannel (MediaStore)
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.weltano.app/media").setMethodCallHandler { call, result ->
            when (call.method) {
                "saveImageBytes" -> {
                    // A missing byte array becomes empty, and a missing file name defaults to a
                    // timestamped .png name.
                    saveImageBytes(
                        call.argument<ByteArray>("bytes") ?: byteArrayOf(),
                        call.argument<String>("fileName") ?: "weltano_${System.currentTimeMillis()}.png",
                        result
                    )
                }
                "saveBitmap" -> {
                    val pixels = call.argument<IntArray>("pixels")
                    val width = call.argument<Number>("width")?.toInt() ?: 0
                    val height = call.argument<Number>("height")?.toInt() ?: 0
                    val fileName = call.argument<String>("fileName") ?: "weltano_${System.currentTimeMillis()}.png"
                    // A missing pixel array or a width or height that is missing, zero or negative
                    // is rejected before any bitmap is made.
                    if (pixels == null || width <= 0 || height <= 0) {
                        result.error("INVALID_BITMAP", "媒体格式无效", null)
                    } else {
                        runCatching {
                            // createBitmap throws when the array is shorter than width times
                            // height (a 2x2 bitmap needs 4 ints), and that exception is reported
                            // as BITMAP_FAILED.
                            val bitmap = android.graphics.Bitmap.createBitmap(
                                pixels,
                                width,
                                height,
                                android.graphics.Bitmap.Config.ARGB_8888
                            )
                            saveBitmap(bitmap, fileName, result)
                        }.getOrElse {
                            result.error("BITMAP_FAILED", "执行当前操作失败", null)
                        }
                    }
                }
                else -> NativeChannelHandler(this@MainActivity, 0).onMethodCall(call, result)
            }
        }

        // WiFi 多播锁 MethodChannel (Android 需要显式申请多播锁才能接收 mDNS/SSDP)
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.weltano.app/network").setMethodCallHandler { call, result ->
            when (call.method) {
                "acquireMulticastLock" -> {
                    try {
                        if (multicastLock == null) {
                            val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            multicastLock = wm.createMulticastLock("weltano_dlna").apply {
                                // Not reference-counted, so one release frees the lock however
                                // many times it was acquired.
                                setReferenceCounted(false)
                            }
                        }
                        multicastLock?.acquire()
                        result.success(true)
                    } catch (e: Exception) {
                        result.error("MULTICAST_FAILED", "执行当前操作失败", null)
                    }
                }
                "releaseMulticastLock" -> {
                    try {
                        // Releasing only a held lock lets repeated release calls still succeed.
                        multicastLock?.let { if (it.isHeld) it.release() }
                        result.success(true)
                    } catch (e: Exception) {
                        result.error("MULTICAST_FAILED", "执行当前操作失败", null)
                    }
                }
                else -> NativeChannelHandler(this@MainActivity, 1).onMethodCall(call, result)
            }
        }

        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.weltano.app/storage",
            StandardMethodCodec.INSTANCE,
            flutterEngine.dartExecutor.binaryMessenger.makeBackgroundTaskQueue()
        ).setMethodCallHandler { call, result ->
            when (call.method) {
                "prepareStreamingCache" ->
                    runStreamingCacheOperation(result) { cacheContext ->
                        checkNotNull(StreamCache.instance.getCache(cacheContext))
                        // A null cache from getCache makes checkNotNull throw, which
                        // runStreamingCacheOperation reports as STREAM_CACHE_FAILED.
                        true
                    }
                "getStreamingCacheSize" ->
                    runStreamingCacheOperation(result) { cacheContext ->
                        StreamCache.directorySize(java.io.File(cacheContext.cacheDir, "weltano_media3_stream_cache"))
                    }
                "clearStreamingCache" ->
                    runStreamingCacheOperation(result) { cacheContext ->
                        StreamCache.clearStreamingCache(cacheContext)
                    }
                "scheduleStreamingCacheTrim" ->
                    runStreamingCacheOperation(result) { cacheContext ->
                        StreamCache.scheduleTrimIfNeeded(cacheContext)
                    }
                else -> NativeChannelHandler(this@MainActivity, 2).onMethodCall(call, result)
            }
        }

        val orientationMethodChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.weltano.app/orientation"
        )
        orientationMethodChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                "requestDeviceOrientation" -> {
                    val preference = call.argument<String>("orientation")
                    // Devices below API 20 get UNAVAILABLE before the value is checked.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                        result.error("UNAVAILABLE", "设备方向锁定需要 Android 4.4W 或更高版本", null)
                        return@setMethodCallHandler
                    }
                    // A null or unlisted value is rejected; "userRotation" falls through to the
                    // else branch and becomes SCREEN_ORIENTATION_SENSOR.
                    if (preference !in setOf("userRotation", "portrait", "landscapeLeft", "landscapeRight", "portraitUpsideDown")) {
                        result.error("INVALID_ORIENTATION", "不支持的设备方向设置", null)
                        return@setMethodCallHandler
                    }
                    val requestedOrientation = when (preference) {
                        "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        "portraitUpsideDown" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        } else {
                            result.error("UNAVAILABLE", "设备方向锁定需要 Android 8.0 或更高版本", null)
                            return@setMethodCallHandler
                        }
                        "landscapeLeft" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        "landscapeRight" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        } else {
                            result.error("UNAVAILABLE", "设备方向锁定需要 Android 2.3 或更高版本", null)
                            return@setMethodCallHandler
                        }
                        else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }
                    // Any exception while setting the requested orientation is reported as
                    // ORIENTATION_FAILED.
                    runCatching { this@MainActivity.requestedOrientation = requestedOrientation }
                        .fold(
                            onSuccess = { result.success(true) },
                            onFailure = { error -> result.error("ORIENTATION_FAILED", "设备方向锁定失败", null) }
                        )
                }
                "getOrientationState" ->
                    result.success(
                        mapOf(
                            "fixedDeviceOrientation" to deviceOrientation,
                            "interfaceOrientation" to interfaceOrientation
                        )
                    )
                else -> NativeChannelHandler(this@MainActivity, 3).onMethodCall(call, result)
            }
        }
        orientationChannel = orientationMethodChannel
        val initialConfiguration = resources.configuration
        // Seeds the value compared by onConfigurationChanged and returned by getOrientationState.
        interfaceOrientation = when (initialConfiguration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            else -> "unknown"
        }

        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.weltano.app/security"
        ).setMethodCallHandler { call, result ->
            when (call.method) {
                "preventCapture" -> {
                    // Only an explicit true turns protection on; false or a missing argument
                    // clears FLAG_SECURE.
                    val enabled = call.argument<Boolean>("enabled") == true
                    // The window flag changes on the UI thread, but the reply is sent at once
                    // without waiting for it.
                    runOnUiThread {
                        if (enabled) {
                            window.setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE
                            )
                        } else {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        }
                    }
                    result.success(true)
                }
                else -> NativeChannelHandler(this@MainActivity, 4).onMethodCall(call, result)
            }
        }
    }

    override fun onDestroy() {
        // 释放 WiFi 多播锁
        multicastLock?.let { if (it.isHeld) it.release() }
        multicastLock = null

        contentObserver?.let { contentResolver.unregisterContentObserver(it) }
        contentObserver = null
        // Unsets the update channel's handler before dropping the manager, so later Dart calls no
        // longer reach it.
        appUpdateHandler?.methodChannel?.setMethodCallHandler(null)
        appUpdateHandler?.methodChannel = null
        appUpdateHandler = null
        orientationListener?.disable()
        orientationListener = null
        detachLayoutListener()
        // super.onDestroy runs only after every listener and lock held here has been released.
        super.onDestroy()
    }

    // 只在写入相册前确认写入权限
    // 权限对话框返回后根据用户授权结果写入或释放待保存图片。
    // 已有待保存图片时拒绝新请求，避免静默覆盖前一次相册写入。
    fun saveImageBytes(
        bytes: ByteArray,
        fileName: String,
        result: MethodChannel.Result
    ) {
        // The runtime permission is checked only below Android 10; from Android 10 on, the write
        // goes straight to MediaStore.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            if (pendingSave != null) {
                result.error("SAVE_IMAGE_BUSY", "正在保存上一张图片", null)
                return
            }
            // Keeps the bytes, name and Dart result, so onRequestPermissionsResult can answer the
            // original call.
            pendingSave = PendingImageSave(bytes, fileName, result)
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_SAVE_IMAGE_PERMISSION
            )
            return
        }
        try {
            result.success(writeImageFile(bytes, fileName))
        } catch (e: Exception) {
            // Any write failure goes back to Dart with the exception message, or a fixed text when
            // the message is null.
            result.error("SAVE_IMAGE_FAILED", e.message ?: "保存图片失败", null)
        }
    }

    // 将位图编码为 PNG 后保存，结束后回收位图。
    @Suppress("DEPRECATION")
    fun saveBitmap(
        bitmap: android.graphics.Bitmap,
        fileName: String,
        result: MethodChannel.Result
    ) {
        try {
            val output = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, output)
            saveImageBytes(output.toByteArray(), fileName, result)
        } finally {
            // Recycled in finally, even when saving throws; the pixels are already copied into the
            // PNG bytes, including when those bytes wait for permission.
            bitmap.recycle()
        }
    }

    /**
     * Returns a MediaStore content URI string on Android 10 and later and an absolute file path
     * below that. Failures are thrown for the caller to report.
     */
    @Throws(IOException::class)
    fun writeImageFile(bytes: ByteArray, fileName: String): String {
        // Android 10+：写入媒体库
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = applicationContext.contentResolver
            val collection = android.provider.MediaStore.Images.Media
                .getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(
                    android.provider.MediaStore.Images.Media.RELATIVE_PATH,
                    android.os.Environment.DIRECTORY_PICTURES + "/Weltano"
                )
                // IS_PENDING = 1 keeps the new entry hidden from other apps until the bytes are
                // written.
                put(
                    android.provider.MediaStore.Images.Media.IS_PENDING,
                    1
                )
            }
            val uri = resolver.insert(collection, values)
                ?: throw IllegalStateException("无法创建相册文件")
            try {
                (resolver.openOutputStream(uri)
                    ?: throw IllegalStateException("无法写入图片文件"))
                    .use { value ->
                    value.write(bytes)
                }
            } catch (error: Exception) {
                // A failed write removes the pending entry, so no hidden, empty record is left.
                resolver.delete(uri, null, null)
                throw error
            }
            values.clear()
            values.put(android.provider.MediaStore.Images.Media.IS_PENDING, 0)
            // Clearing IS_PENDING publishes the finished image to the gallery.
            resolver.update(uri, values, null, null)
            return uri.toString()
        }

        // Android 9 及以下：直接写入文件并触发媒体扫描
        @Suppress("DEPRECATION")
        val dir = java.io.File(
            android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES
            ), "Weltano"
        )
        // Throws only when the directory is missing and mkdirs cannot create it.
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalStateException("无法创建相册目录")
        }
        val file = java.io.File(dir, fileName)
        // An existing file with the same name in Pictures/Weltano is overwritten.
        java.io.FileOutputStream(file).use { value ->
            value.write(bytes)
        }
        val contentUri = android.net.Uri.fromFile(file)
        val values = android.content.ContentValues().apply {
            put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(android.provider.MediaStore.Images.Media.DATA, file.absolutePath)
        }
        // The result of this MediaStore insert is not checked; the path is returned either way.
        applicationContext.contentResolver.insert(
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        // Asks the media scanner to index the written file.
        @Suppress("DEPRECATION")
        sendBroadcast(
            android.content.Intent(
                android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                contentUri
            )
        )
        return file.absolutePath
    }

    fun computeVideoRect(args: Map<String, Any?>): android.graphics.Rect {
        // Values not given or not numeric fall back to the decor view's size, and each value is at
        // least 1.
        val screenWidth = (toDouble(args["screenWidth"]) ?: window.decorView.width.toDouble())
            .roundToInt()
            .coerceAtLeast(1)
        val screenHeight = (toDouble(args["screenHeight"]) ?: window.decorView.height.toDouble())
            .roundToInt()
            .coerceAtLeast(1)
        // The aspect ratio defaults to 16:9 and is clamped to 0.42–2.39. For a 1080x1920 screen at
        // 16:9, height is round(607.5) = 608, top is (1920 - 608) / 2 = 656, and the rect is (0,
        // 656, 1080, 1264).
        val videoHeight = (screenWidth / (toDouble(args["aspectRatio"]) ?: 16.0 / 9.0).coerceIn(0.42, 2.39))
            .roundToInt()
            .coerceAtLeast(1)
        // A video taller than the screen gives a negative top, which is raised to 0; the bottom is
        // then capped at the screen height.
        val top = ((screenHeight - videoHeight) / 2).coerceAtLeast(0)
        return android.graphics.Rect(
            0,
            top,
            screenWidth,
            minOf(screenHeight, top + videoHeight)
        )
    }

    /**
     * Runs the operation on the caller's thread with the application context and replies with its
     * value. Any exception is logged with its stack trace and returned to Dart as
     * STREAM_CACHE_FAILED.
     */
    fun runStreamingCacheOperation(
        result: MethodChannel.Result,
        operation: (Context) -> Any?
    ) {
        try {
            result.success(operation(applicationContext))
        } catch (error: Exception) {
            Log.e("WeltanoStreamCache", "Streaming cache operation failed", error)
            result.error("STREAM_CACHE_FAILED", "在线播放缓存处理失败", null)
        }
    }

    fun notifyOrientationTransition(
        revision: Int,
        phase: String,
        orientation: String
    ) {
        // Does nothing while orientationChannel is unset; "cancelled" is always false here.
        orientationChannel?.invokeMethod(
            "onInterfaceOrientationTransitionChanged",
            mapOf(
                "phase" to phase,
                "orientation" to orientation,
                "revision" to revision,
                "cancelled" to false
            )
        )

    }

    // 相册写入权限对话框返回后，只通知最初发起保存请求的 Flutter 方法。
    // 授权且写入成功：返回文件标识；拒绝或写入失败：返回稳定错误码。
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Ignores answers to other request codes and answers with no save waiting.
        if (requestCode != REQUEST_SAVE_IMAGE_PERMISSION) return
        val pending = pendingSave ?: return
        // Cleared before replying, so a new save can start even if this write fails.
        pendingSave = null
        val result = pending.result
        // An empty result array, as when the dialog is interrupted, counts as a denial.
        if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            result.error("STORAGE_PERMISSION_DENIED", "没有相册写入权限", null)
            return
        }
        try {
            result.success(writeImageFile(pending.bytes, pending.fileName))
        } catch (e: Exception) {
            result.error("SAVE_IMAGE_FAILED", e.message ?: "保存图片失败", null)
        }
    }

    companion object : AppState() {
        /**
         * Request code that links the permission dialog's answer to pendingSave.
         */
        private const val REQUEST_SAVE_IMAGE_PERMISSION = 7301

        /**
         * Between 1 and 64 ASCII letters, digits, underscores or hyphens. For example, "A-12_x"
         * matches, but "ab.c" and a 65-character id do not.
         */
        @JvmField
        val SAFE_ID_PATTERN = Regex("^[A-Za-z0-9_-]{1,64}$")

        // 通过反射读取隐藏的 android.os.SystemProperties
        @JvmStatic
        fun getSystemProperty(name: String): String? =
            runCatching {
                // Any failure, whether a missing class or method, a reflection error or a
                // non-String result, yields null.
                Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
                    .invoke(null, name) as? String
            }.getOrNull()

        /**
         * Only Double, Float, Int, Long and numeric strings convert. For example, "1.5" gives 1.5,
         * while "abc", null or other number types give null, which lets computeVideoRect fall back
         * to its defaults.
         */
        @JvmStatic
        fun toDouble(value: Any?): Double? = when (value) {
            is Double -> value
            is Float -> value.toDouble()
            is Int -> value.toDouble()
            is Long -> value.toDouble()
            is String -> value.toDoubleOrNull()
            else -> null
        }

    }
}
