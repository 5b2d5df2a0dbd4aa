/*
 * Bridges Flutter method calls to Android services for one app activity, with each handler
 * instance serving a fixed group of methods chosen by its integer id. The groups cover saving
 * images and screen captures, Wi-Fi multicast locking and connection type, cache and storage
 * sizes, device orientation, a runtime risk check, native player control, and system music volume.
 * Most branches read arguments from the MethodCall, act through the MainActivity or an Android
 * system service, and answer exactly once on the Result. Shared state such as the multicast lock,
 * the active player id, the pending record and the volume-UI flag lives on the activity, so
 * separate handler instances see each other's changes.
 */
package com.cyronor.libs.channel

import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.util.Log
import android.util.Rational
import android.view.PixelCopy
import android.view.TextureView
import com.cyronor.libs.callbacks.ErrorReplyFunction
import com.cyronor.libs.callbacks.PlaybackSetupCallback
import com.cyronor.libs.dispatch.DispatchTask
import com.cyronor.libs.files.FileUtils
import com.weltano.app.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.security.MessageDigest
import kotlin.math.roundToInt

/**
 * The handlerId fixed at construction selects which method group this instance answers; ids 0 to 6
 * have their own groups, and any other id falls through to the pending-record group.
 */
class NativeChannelHandler(
    private val activity: MainActivity,
    private val handlerId: Int
) : MethodChannel.MethodCallHandler {
    /**
     * A method name unknown to the selected group is answered with notImplemented, so the same
     * name sent to a handler with another id is not served.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (handlerId) {
            0 -> when (call.method) {
                "savePngToGallery" -> {
                    val bytes = call.argument<ByteArray?>("bytes")
                    val fileName = call.argument<String?>("fileName")
                    // Both a missing argument and a zero-length array are rejected before any file
                    // work starts, so saveImageBytes only ever receives non-empty data.
                    if (bytes == null || bytes.isEmpty()) {
                        result.error("INVALID_IMAGE", "图片数据为空", null)
                        return
                    }
                    // A null, empty or whitespace-only name falls back to a timestamped PNG name,
                    // so two saves in the same millisecond would get the same name.
                    val safeFileName =
                            fileName?.takeIf { it.isNotBlank() }
                                    ?: "weltano_screenshot_${System.currentTimeMillis()}.png"
                    activity.saveImageBytes(bytes, safeFileName, result)
                }
                "captureScreenToGallery" -> {
                    val fileName = call.argument<String?>("fileName")?.takeIf { it.isNotBlank() }
                            ?: "weltano_screenshot_${System.currentTimeMillis()}.png"
                    // The root of the decor view is captured, so the bitmap covers the whole
                    // window, including system bar areas the window draws.
                    val root = activity.window.decorView.rootView
                    // Before first layout the root has zero size, and Bitmap.createBitmap would
                    // throw on a zero dimension, so the call fails early with CAPTURE_FAILED.
                    if (root.width <= 0 || root.height <= 0) {
                        result.error("CAPTURE_FAILED", "Screen is not ready", null)
                        return
                    }
                    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    // From API 26 the copy is asynchronous: PixelCopy fills the bitmap and the
                    // listener, called on the main looper, is left to save it and answer the
                    // Result, so this branch must not answer it itself.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        PixelCopy.request(
                            activity.window,
                            bitmap,
                            ScreenshotCopyListener(activity, bitmap, fileName, result),
                            Handler(Looper.getMainLooper())
                        )
                    } else {
                        // Older devices redraw the view hierarchy synchronously into the bitmap;
                        // if drawing or saving throws, the bitmap is recycled here and the error
                        // is reported instead.
                        try {
                            root.draw(Canvas(bitmap))
                            activity.saveBitmap(bitmap, fileName, result)
                        } catch (error: Exception) {
                            bitmap.recycle()
                            result.error("CAPTURE_FAILED", error.message ?: "Screen capture failed", null)
                        }
                    }
                }
                else -> result.notImplemented()
            }
            1 -> when (call.method) {
                "acquireMulticastLock" -> {
                    // A new lock is made only when none is stored or the stored one was released,
                    // so repeated acquire calls do not stack locks.
                    val existing = activity.multicastLock
                    if (existing == null || !existing.isHeld) {
                        val wifiManager =
                                activity.applicationContext.getSystemService(
                                        Context.WIFI_SERVICE
                                ) as?
                                        WifiManager
                        if (wifiManager != null) {
                            val lock = wifiManager.createMulticastLock("weltano_dlna_discovery")
                            // With reference counting off, a single release frees the lock however
                            // many times acquire ran on it, which matches the single release in
                            // releaseMulticastLock.
                            lock.setReferenceCounted(false)
                            lock.acquire()
                            activity.multicastLock = lock
                        }
                    }
                    // The reply is true even when no WifiManager was available and no lock was
                    // taken, so callers cannot tell from the result whether multicast is enabled.
                    result.success(true)
                }
                "releaseMulticastLock" -> {
                    val existing = activity.multicastLock
                    if (existing != null && existing.isHeld) {
                        existing.release()
                    }
                    // The stored reference is cleared in every case, so the next acquire always
                    // builds a fresh lock.
                    activity.multicastLock = null
                    result.success(true)
                }
                "currentConnectionType" -> {
                    val manager =
                            activity.applicationContext.getSystemService(
                                    Context.CONNECTIVITY_SERVICE
                            ) as?
                                    ConnectivityManager
                    val type =
                            when {
                                manager == null -> "unknown"
                                else -> {
                                    val network = manager.activeNetwork
                                    // Capabilities are only looked up when there is an active
                                    // network, which lets the checks below tell offline (no
                                    // network) apart from unknown (network without capabilities).
                                    val capabilities = network?.let { manager.getNetworkCapabilities(it) }
                                    when {
                                        network == null -> "offline"
                                        capabilities == null -> "unknown"
                                        // Transports are tested in order, so a network reporting
                                        // both cellular and Wi-Fi transports is answered as
                                        // cellular, and anything else such as VPN-only or
                                        // Bluetooth becomes other.
                                        capabilities.hasTransport(
                                                NetworkCapabilities.TRANSPORT_CELLULAR
                                        ) -> "cellular"
                                        capabilities.hasTransport(
                                                NetworkCapabilities.TRANSPORT_WIFI
                                        ) -> "wifi"
                                        capabilities.hasTransport(
                                                NetworkCapabilities.TRANSPORT_ETHERNET
                                        ) -> "ethernet"
                                        else -> "other"
                                    }
                                }
                            }
                    result.success(type)
                }
                else -> result.notImplemented()
            }
            2 -> when (call.method) {
                "getStreamingCacheInfo" -> {
                    // Both cache operations go through runStreamingCacheOperation, which receives
                    // the Result and a block taking a context; answering the Result is left to
                    // that method.
                    activity.runStreamingCacheOperation(result) { ctx ->
                        StreamCache.streamingCacheInfo(ctx)
                    }
                }
                "clearStreamingCache" -> {
                    activity.runStreamingCacheOperation(result) { ctx ->
                        StreamCache.clearStreamingCache(ctx)
                    }
                }
                "getStorageInfo" -> {
                    // The app-specific external directory is preferred, with internal files
                    // storage used when external storage is unavailable, so the sizes describe
                    // whichever volume was chosen.
                    val externalDir = activity.getExternalFilesDir(null) ?: activity.filesDir
                    val stat = StatFs(externalDir.absolutePath)
                    // Sizes are block size times block counts as Long, for example 4096 bytes
                    // times 1,000,000 blocks gives 4,096,000,000; free bytes use available blocks,
                    // the space open to this app.
                    val totalBytes = stat.blockSizeLong * stat.blockCountLong
                    val freeBytes = stat.blockSizeLong * stat.availableBlocksLong
                    result.success(
                        mapOf(
                            "totalBytes" to totalBytes,
                            "freeBytes" to freeBytes
                        )
                    )
                }
                else -> result.notImplemented()
            }
            3 -> when (call.method) {
                "getPhysicalOrientation" -> result.success(activity.deviceOrientation)
                else -> result.notImplemented()
            }
            4 -> when (call.method) {
                "getRuntimeRisk" -> {
                    // Arguments are read loosely from any map; a missing key, a null value or a
                    // whitespace-only value all become an empty string, which turns the matching
                    // check below off.
                    val arguments = call.arguments as? Map<*, *>
                    val expectedPackageName = arguments?.get("expectedAndroidPackageName")?.toString()?.trim().orEmpty()
                    val expectedCertSha256 = arguments?.get("expectedAndroidCertSha256")?.toString()?.trim().orEmpty()
                    // A linked set keeps each flag once and in the order it was first added, which
                    // is the order returned in flags.
                    val reasons = linkedSetOf<String>()
                    // All build fields and properties are joined with a pipe and lowercased so one
                    // substring search covers them all; for example a model containing
                    // "SDK_GPHONE" matches the marker sdk_gphone.
                    val buildSignals = listOf(
                        Build.FINGERPRINT,
                        Build.MODEL,
                        Build.MANUFACTURER,
                        Build.BRAND,
                        Build.DEVICE,
                        Build.PRODUCT,
                        Build.HARDWARE,
                        Build.BOARD,
                        MainActivity.getSystemProperty("ro.product.name"),
                        MainActivity.getSystemProperty("ro.product.system.name"),
                        MainActivity.getSystemProperty("ro.product.system.device"),
                        MainActivity.getSystemProperty("ro.product.vendor.name"),
                        MainActivity.getSystemProperty("ro.product.vendor.device"),
                        MainActivity.getSystemProperty("ro.hardware"),
                        MainActivity.getSystemProperty("ro.boot.hardware"),
                    ).joinToString("|").lowercase()
                    val emulatorMarkers = listOf(
                        "generic",
                        "unknown",
                        "google_sdk",
                        "android sdk built for",
                        "sdk_gphone",
                        "sdk_phone",
                        "sdk_x86",
                        "emulator",
                        "qemu",
                        "goldfish",
                        "ranchu",
                        "vbox",
                        "virtualbox",
                        "genymotion",
                        "mumu",
                        "netease",
                        "nox",
                        "ldplayer",
                        "leidian",
                        "bluestacks",
                        "memu",
                        "microvirt",
                        "vmos",
                        "redfinger",
                        "playgames",
                        "gpg"
                    )
                    // The emulator checks run as a cascade: markers and qemu properties first,
                    // then ABI and PC feature, then known emulator files; later steps run only
                    // when earlier ones found nothing, and any hit adds the single emulator flag.
                    if (emulatorMarkers.any { buildSignals.contains(it) } ||
                        MainActivity.getSystemProperty("ro.kernel.qemu") == "1" ||
                        MainActivity.getSystemProperty("ro.boot.qemu") == "1"
                    ) {
                        reasons.add("emulator")
                    } else {
                        // Supported ABIs and the cpu ABI properties are joined and lowercased, so
                        // a list like arm64-v8a|x86_64 contains x86 and counts as an emulator
                        // signal, as does a device declaring the PC feature.
                        val abiSignals = (Build.SUPPORTED_ABIS.toList() + listOf(
                            MainActivity.getSystemProperty("ro.product.cpu.abi"),
                            MainActivity.getSystemProperty("ro.product.cpu.abilist"),
                        )).joinToString("|").lowercase()
                        if (abiSignals.contains("x86") ||
                            activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PC)
                        ) {
                            reasons.add("emulator")
                        } else if (listOf(
                                "/dev/qemu_pipe",
                                "/dev/qemu_trace",
                                "/sys/qemu_trace",
                                "/system/bin/qemu-props",
                                "/system/lib/libc_malloc_debug_qemu.so",
                                "/system/lib64/libc_malloc_debug_qemu.so"
                            ).any { path -> FileUtils.exists(path) }
                        ) {
                            reasons.add("emulator")
                        }
                    }
                    // A debugger counts whether already attached or the process is waiting for one
                    // to attach.
                    if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
                        reasons.add("debugger")
                    }
                    // The hook flag is set if a known hooking class can be loaded, a known server
                    // file exists, or the process memory map names a hooking library; the three
                    // tests are joined with OR, so later ones run only when earlier ones find
                    // nothing.
                    if (
                        listOf(
                            "de.robv.android.xposed.XposedBridge",
                            "de.robv.android.xposed.XposedHelpers",
                            "com.saurik.substrate.MS$2",
                        ).any { className ->
                            try {
                                // Class.forName succeeding means the class is on this app's class
                                // path; any Throwable, including linkage errors, counts as absent.
                                Class.forName(className)
                                true
                            } catch (ignored: Throwable) {
                                false
                            }
                        } ||
                        listOf(
                            "/data/local/tmp/frida-server",
                            "/data/local/tmp/re.frida.server",
                            "/sdcard/frida-server",
                        ).any { path -> FileUtils.exists(path) } ||
                        (try {
                            // Each line of this process's memory map is lowercased and searched;
                            // any failure to read the file counts as no hook rather than stopping
                            // the check.
                            java.io.File("/proc/self/maps").useLines { lines ->
                                lines.any { line ->
                                    val item = line.lowercase()
                                    item.contains("frida") ||
                                        item.contains("xposed") ||
                                        item.contains("substrate")
                                }
                            }
                        } catch (ignored: Exception) {
                            false
                        })
                    ) {
                        reasons.add("hook")
                    }
                    // Root is flagged when a known su binary or root tool path exists, or the
                    // build was signed with test keys; a null Build.TAGS counts as not test-keys.
                    if (listOf(
                            "/system/bin/su",
                            "/system/xbin/su",
                            "/sbin/su",
                            "/su/bin/su",
                            "/system/app/Superuser.apk",
                            "/data/adb/magisk"
                        ).any { path -> FileUtils.exists(path) } ||
                        Build.TAGS?.contains("test-keys") == true
                    ) {
                        reasons.add("root")
                    }
                    // The package name check runs only when the caller supplied an expected name.
                    if (expectedPackageName.isNotEmpty() && activity.packageName != expectedPackageName) {
                        reasons.add("package_mismatch")
                    }
                    // If reading signatures throws or returns nothing, this stays an empty list,
                    // and that empty list is what the caller receives as signingCertSha256.
                    var certSha256 = emptyList<String>()
                    try {
                        // From API 28, signingInfo is read: with several signers the current
                        // signer set is used, otherwise the certificate history, which also holds
                        // earlier rotated certificates; older releases use the signatures field
                        // instead.
                        val signatures = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                                val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    activity.packageManager.getPackageInfo(
                                        activity.packageName,
                                        PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong()),
                                    )
                                } else {
                                    @Suppress("DEPRECATION")
                                    activity.packageManager.getPackageInfo(
                                        activity.packageName,
                                        PackageManager.GET_SIGNING_CERTIFICATES,
                                    )
                                }
                                // signingInfo can be null in the API, in which case signatures is
                                // null and no digests are computed.
                                val signingInfo = packageInfo.signingInfo
                                if (signingInfo == null) {
                                    null
                                } else if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners else signingInfo.signingCertificateHistory
                            }
                            else -> {
                                @Suppress("DEPRECATION")
                                activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_SIGNATURES).signatures
                            }
                        }
                        // Each certificate is hashed with SHA-256 and written as lowercase
                        // two-digit hex, then duplicates are removed and the list is sorted so the
                        // output order is stable.
                        if (signatures != null) {
                            certSha256 = signatures.map { signature ->
                                MessageDigest.getInstance("SHA-256")
                                    .digest(signature.toByteArray())
                                    .joinToString("") { "%02x".format(it) }
                            }.distinct().sorted()
                        }
                    } catch (ignored: Exception) {
                    }
                    // The signature comparison runs only when an expected value was given, so an
                    // empty argument leaves the signature unchecked.
                    if (expectedCertSha256.isNotEmpty()) {
                        // The expected list may use commas, semicolons, spaces, tabs or newlines,
                        // with or without colons and in any case; for example "AA:BB;cc dd"
                        // becomes the set {aabb, ccdd}.
                        val expected = expectedCertSha256
                            .split(',', ';', '\n', '\r', '\t', ' ')
                            .map { it.trim().replace(":", "").lowercase() }
                            .filter { it.isNotEmpty() }
                            .toSet()
                        val actual = certSha256
                            .map { it.trim().replace(":", "").lowercase() }
                            .toSet()
                        // An expected value made only of separators, or no readable certificates,
                        // cannot be compared and is reported as runtime_check_failed instead of a
                        // mismatch.
                        if (expected.isEmpty() || actual.isEmpty()) {
                            reasons.add("runtime_check_failed")
                        } else {
                            // One shared digest between actual and expected is enough; a mismatch
                            // is flagged only when the intersection is empty.
                            val matched = actual.toMutableSet().apply { retainAll(expected) }
                            if (matched.isEmpty()) {
                                reasons.add("signature_mismatch")
                            }
                        }
                    }
                    // Either identity mismatch also adds tampered, so the level below can treat
                    // both the same way.
                    if (reasons.any { it == "package_mismatch" || it == "signature_mismatch" }) {
                        reasons.add("tampered")
                    }
                    // Debugger, hook or tampered flags give block, any other flag alone gives
                    // warn, no flags give normal; for example flags [root] give warn and
                    // [emulator, debugger] give block.
                    val level =
                        when {
                            reasons.any { it == "debugger" || it == "hook" || it == "tampered" } -> "block"
                            reasons.isNotEmpty() -> "warn"
                            else -> "normal"
                        }
                    // The reply reports the actual package name and certificate digests whatever
                    // the outcome, so a caller can read the real values after a mismatch.
                    result.success(
                        mapOf(
                            "level" to level,
                            "flags" to reasons.toList(),
                            "packageName" to activity.packageName,
                            "signingCertSha256" to certSha256
                        ),
                    )
                }
                else -> result.notImplemented()
            }
            // Player methods are handled in handlePlayerCall, which looks up the target player by
            // id.
            5 -> handlePlayerCall(call, result)
            6 -> when (call.method) {
                "currentVolume" -> result.success(activity.getSystemVolume())
                "setVolume" -> {
                    // A missing value becomes 0.0, so a setVolume call without a value mutes the
                    // music stream.
                    val value = call.argument<Double>("value") ?: 0.0
                    val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // The 0..1 fraction is scaled to the stream's step count and rounded; for
                    // example 0.5 with a maximum of 15 gives 7.5, rounded to 8, and 1.3 is first
                    // clamped to 1.0, giving 15.
                    val targetVolume =
                            (value.coerceIn(0.0, 1.0) * maxVolume)
                                    .roundToInt()
                                    .coerceAtMost(maxVolume)
                    audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            targetVolume,
                            if (activity.systemVolumeUiVisible) {
                                // 弹出系统音量条
                                AudioManager.FLAG_SHOW_UI
                            } else {
                                // 不弹出系统音量条
                                0
                            }
                    )
                    // The new level is pushed to the event sink, if one is attached, so listeners
                    // see the change without polling currentVolume.
                    activity.eventSink?.success(activity.getSystemVolume())
                    result.success(null)
                }
                "setSystemVolumeUiVisible" -> {
                    // A missing argument turns the system volume UI back on.
                    activity.systemVolumeUiVisible = call.argument<Boolean>("visible") ?: true
                    result.success(null)
                }
                else -> result.notImplemented()
            }
            else -> when (call.method) {
                "takePendingRecordNo" -> {
                    // The record is read and cleared in one step, so a second call returns null
                    // until a new record is stored.
                    val value = activity.pendingPaymentRecord
                    activity.pendingPaymentRecord = null
                    result.success(value)
                }
                else -> result.notImplemented()
            }
        }
    }

    private fun handlePlayerCall(call: MethodCall, result: MethodChannel.Result) {
        // A missing id or an id absent from the registry leaves player null; methods below handle
        // that differently, some failing and some answering success without doing anything.
        val playerId = call.argument<Int?>("playerId")
        val player =
                playerId?.let {
                    NativePlayerRegistry.registry[it]
                }

        when (call.method) {
            "load" -> {
                val url = call.argument<String?>("url")?.trim().orEmpty()
                // A load needs both a registered player and a non-blank URL; either missing fails
                // with INVALID_PLAYER.
                if (player == null || url.isEmpty()) {
                    result.error("INVALID_PLAYER", "原生播放器未就绪", null)
                    return
                }
                // Headers default to an empty map, and title, subtitle and artwork default to
                // empty strings, so PlaybackRequest never receives null for them.
                @Suppress("UNCHECKED_CAST")
                val headers =
                        call.argument<Map<String, Any?>>("headers")
                                ?: emptyMap()
                val title = call.argument<String?>("title") ?: ""
                val subtitle = call.argument<String?>("subtitle") ?: ""
                val artworkUrl = call.argument<String?>("artworkUrl") ?: ""
                // Only an explicit true enables background playback; null or false both disable
                // it.
                val backgroundPlaybackEnabled = call.argument<Boolean?>("backgroundPlaybackEnabled") == true
                val request =
                        PlaybackRequest(
                                url,
                                title,
                                headers,
                                subtitle,
                                artworkUrl,
                                backgroundPlaybackEnabled
                        )
                // The request is handed to PlaybackServiceHolder.whenConnected with a callback for
                // this player, so playback setup waits for the service connection.
                PlaybackServiceHolder.whenConnected(
                        player.context,
                        PlaybackSetupCallback(player, request, 2)
                )
                // The reply is sent before the service has connected or loaded anything, so true
                // means only that the request was queued.
                result.success(true)
            }
            "play" -> {
                // With no player the safe call skips the action, yet the caller still gets true;
                // pause, seek, speed, resize mode and background playback follow the same pattern.
                player?.runWithService(PlaybackAction(player, 3))
                result.success(true)
            }
            "pause" -> {
                player?.runWithService(
                        PlaybackAction(player, 1)
                )
                result.success(true)
            }
            "seekTo" -> {
                // The position is accepted as any Number and converted to Long, with a missing
                // value seeking to 0.
                val positionMs = (call.argument<Number?>("positionMs"))?.toLong() ?: 0L
                if (player != null) {
                    player.runWithService(SeekAction(player, positionMs))
                }
                result.success(true)
            }
            "setPlaybackSpeed" -> {
                val speed = MainActivity.toDouble(call.argument<Any?>("speed")) ?: 1.0
                if (player != null) {
                    player.runWithService(
                            SetSpeedAction(player, speed)
                    )
                }
                result.success(true)
            }
            "captureFrame" -> {
                if (player == null) {
                    result.error("INVALID_PLAYER", "原生播放器未就绪", null)
                    return
                }
                // onSuccess and onError wrap the same Result, and every path below answers it once
                // through one of them, either here or from the background thread.
                val onSuccess = ResultForwarder(1, result, MethodChannel.Result::class.java, "success", "success(Ljava/lang/Object;)V", 0)
                val onError = ErrorReplyFunction(result, 3)
                // A disposed player is refused before any of its views are touched.
                if (player.disposed) {
                    onError("原生播放器已释放")
                    return
                }
                val viewportWidth = player.frameLayout.width
                val viewportHeight = player.frameLayout.height
                val surfaceView = player.playerView.videoSurfaceView
                val textureView = surfaceView as? TextureView
                // Capture needs a laid-out container and a TextureView whose surface is available
                // and has a size; other surface views cannot be read this way, so the call fails
                // with a retry message.
                if (viewportWidth <= 0 ||
                                viewportHeight <= 0 ||
                                textureView == null ||
                                !textureView.isAvailable ||
                                textureView.width <= 0 ||
                                textureView.height <= 0
                ) {
                    onError("当前视频画面尚未准备好，请稍后重试")
                    return
                }
                // TextureView.getBitmap copies the current frame at the view's size; an exception
                // is logged and treated like a missing bitmap.
                val frameBitmap =
                        try {
                            textureView.bitmap
                        } catch (error: Exception) {
                            Log.e("WeltanoNativePlayer", "Unable to capture TextureView", error)
                            null
                        }
                if (frameBitmap == null || frameBitmap.width <= 0 || frameBitmap.height <= 0) {
                    onError("当前视频画面无法截图")
                    return
                }
                // The output bitmap matches the container, not the video view, so letterbox areas
                // around the video stay black; if allocation runs out of memory, the frame bitmap
                // is recycled before the error is sent.
                val outputBitmap =
                        try {
                            Bitmap.createBitmap(
                                    viewportWidth,
                                    viewportHeight,
                                    Bitmap.Config.ARGB_8888
                            )
                        } catch (ignored: OutOfMemoryError) {
                            frameBitmap.recycle()
                            onError("截图所需内存不足")
                            return
                        }
                // The frame bitmap is recycled in finally, after it has been drawn into the
                // output, so it is freed whether or not drawing throws.
                try {
                    val canvas = Canvas(outputBitmap)
                    canvas.drawColor(Color.BLACK)

                    // Both views are measured in window coordinates, and their difference places
                    // the video inside the container.
                    val rootLocation = IntArray(2)
                    val surfaceLocation = IntArray(2)
                    player.frameLayout.getLocationInWindow(rootLocation)
                    textureView.getLocationInWindow(surfaceLocation)

                    // For example a container at window y 100 and a video view at y 250 give top
                    // 150, so the frame is drawn into the rect from 150 to 150 plus the view
                    // height.
                    val left = (surfaceLocation[0] - rootLocation[0]).toFloat()
                    val top = (surfaceLocation[1] - rootLocation[1]).toFloat()
                    val destination =
                            RectF(
                                    left,
                                    top,
                                    left + textureView.width.toFloat(),
                                    top + textureView.height.toFloat()
                            )
                    canvas.save()
                    // Clipping to the container keeps any part of the video view that lies outside
                    // it out of the image.
                    canvas.clipRect(0f, 0f, viewportWidth.toFloat(), viewportHeight.toFloat())
                    canvas.drawBitmap(
                            frameBitmap,
                            null,
                            destination,
                            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                    )
                    canvas.restore()
                } finally {
                    frameBitmap.recycle()
                }
                // Saving runs on a separate named thread so encoding and writing the bitmap do not
                // block the main thread; the dispatch task is given the output bitmap and both
                // reply functions.
                Thread(
                                DispatchTask(
                                        9,
                                        outputBitmap,
                                        onSuccess,
                                        onError
                                ),
                                "weltano-player-screenshot"
                        )
                        .start()
            }
            "setResizeMode" -> {
                if (player != null) {
                    val mode = call.argument<String?>("mode") ?: ""
                    // A blank or missing mode is stored as auto before applyResizeMode reads it.
                    player.resizeMode = if (mode.isBlank()) "auto" else mode
                    player.applyResizeMode()
                    player.runWithService(PlaybackAction(player, 2))
                }
                result.success(true)
            }
            "setBackgroundPlaybackEnabled" -> {
                if (player != null) {
                    val enabled = call.argument<Boolean?>("enabled") == true
                    player.runWithService(BackgroundPlaybackAction(player, enabled))
                }
                result.success(true)
            }
            "enterPictureInPicture" -> {
                // Without a valid player the active id is cleared and false is returned instead of
                // an error.
                if (playerId == null || player == null) {
                    activity.activePlayerId = null
                    result.success(false)
                    return
                }
                // The active id is set before the feature and entry checks, and every path that
                // fails below clears it again.
                activity.activePlayerId = playerId
                @Suppress("UNCHECKED_CAST")
                val arguments = call.arguments as? Map<String, Any?> ?: emptyMap()
                if (!activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    activity.activePlayerId = null
                    result.success(false)
                    return
                }
                try {
                    // The aspect ratio defaults to 16:9 when missing or not convertible.
                    val aspectRatio = MainActivity.toDouble(arguments["aspectRatio"]) ?: (16.0 / 9.0)
                    // The ratio is clamped to 0.42..2.39 and turned into a Rational over 10000;
                    // for example 16/9 gives 17778/10000, and a requested 3.0 becomes 23900/10000.
                    val safeAspectRatio = aspectRatio.coerceIn(0.42, 2.39)
                    val entered =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                @Suppress("DEPRECATION")
                                activity.enterPictureInPictureMode(
                                        PictureInPictureParams.Builder()
                                                .setAspectRatio(
                                                        Rational(
                                                                ((safeAspectRatio * (10000.0)).roundToInt())
                                                                        .coerceAtLeast(1),
                                                                10000
                                                        )
                                                )
                                                .setSourceRectHint(
                                                        activity.computeVideoRect(arguments)
                                                )
                                                .build()
                                )
                            } else {
                                // Before API 26 the parameterless entry is used, which returns
                                // nothing, so true is reported without knowing whether the mode
                                // was entered.
                                @Suppress("DEPRECATION") activity.enterPictureInPictureMode()
                                true
                            }
                    result.success(entered)
                } catch (error: Throwable) {
                    // Any Throwable, including the exception thrown for unsupported parameters,
                    // clears the active id and is reported as PICTURE_IN_PICTURE_FAILED.
                    activity.activePlayerId = null
                    result.error(
                            "PICTURE_IN_PICTURE_FAILED",
                            error.message ?: "Failed to enter picture in picture",
                            null
                    )
                }
            }
            "stopPictureInPicture" -> result.success(false)
            "dispose" -> {
                // The active id is cleared only when it names this player, so disposing another
                // player leaves picture-in-picture tracking alone.
                if (activity.activePlayerId == playerId) {
                    activity.activePlayerId = null
                }
                player?.dispose()
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }
}
