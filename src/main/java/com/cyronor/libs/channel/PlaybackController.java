/*
 * Wraps one ExoPlayer for one player id. The constructor reads the request URL and sorts it into a
 * local file, a loopback HTTP address or a remote stream. That choice sets both the data source
 * and a debug map that is built once. attachView binds the player to a native view and pushes the
 * current state. sendPlayerState and sendError send payloads to Flutter as "onPlayerEvent" on the
 * shared channel. release must come last, because it releases the player.
 */
package com.cyronor.libs.channel;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerView;

import com.cyronor.libs.collections.MapUtils;
import com.cyronor.libs.core.EventField;
import com.cyronor.libs.tasks.ProgressTask;
import com.cyronor.libs.text.StringUtils;
import com.weltano.app.WeltanoPlaybackService;

import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

@androidx.annotation.OptIn(markerClass = UnstableApi.class)
public final class PlaybackController {
    /**
     * A pending progress callback on mainHandler; release removes it so it cannot fire after the
     * player is gone.
     */
    public ProgressTask progressTask;
    public boolean firstFrameRendered;
    public final WeltanoPlaybackService context;
    public final int playerId;
    public final PlaybackRequest config;
    public final MethodChannel channel;
    public final Handler mainHandler;
    /**
     * Weak, so the controller does not keep a disposed view alive; it starts empty, so calling
     * release before attachView finds no view to detach.
     */
    public WeakReference<NativePlayerView> viewRef;
    /**
     * Starts at 1.0 and is reported as a double in every state payload.
     */
    public float playbackSpeed;
    public final WeltanoPlaybackSource source;
    /**
     * Built once in the constructor; sendError copies it before adding extra keys, so this base
     * map never changes.
     */
    public final Object debugInfo;
    public boolean backgroundPlaybackEnabled;
    public final ExoPlayer player;

    public PlaybackController(WeltanoPlaybackService context, int playerId, PlaybackRequest config, MethodChannel channel) {
        this.context = context;
        this.playerId = playerId;
        this.config = config;
        this.channel = channel;
        mainHandler = new Handler(Looper.getMainLooper());
        viewRef = new WeakReference<>(null);
        playbackSpeed = 1.0f;
        // The URL is trimmed first, so leading or trailing spaces do not affect scheme parsing.
        String sourceUrl = StringUtils.trim(config.url).toString();
        Uri uri = Uri.parse(sourceUrl);
        String scheme = uri.getScheme();
        // A path such as "/sdcard/a.mp4" has no scheme; mapping null to "" lets the blank check
        // below class it as a local file.
        if (scheme == null) {
            scheme = "";
        }
        // A URL without a scheme is treated as a local path.
        boolean isLocalFile = StringUtils.isBlank(scheme) || scheme.equalsIgnoreCase("file");
        String host = uri.getHost();
        if (host == null) {
            host = "";
        }
        boolean isLoopbackHttp = scheme.equalsIgnoreCase("http")
                && (host.equals("127.0.0.1") || host.equalsIgnoreCase("localhost") || host.equals("::1"));
        source = new WeltanoPlaybackSource(sourceUrl, isLocalFile, isLoopbackHttp);

        // Parsed again from the same trimmed URL, but only its scheme is used, as the debug field
        // rawUrlScheme.
        Uri rawUri = Uri.parse(StringUtils.trim(config.url).toString());
        String rawScheme = rawUri.getScheme();
        String loggedUrl = sourceUrl;
        // The whole query is replaced by one placeholder, so no query value reaches the debug map;
        // if parsing throws, the URL is logged unmasked.
        if (!StringUtils.isBlank(sourceUrl)) {
            try {
                Uri parsed = Uri.parse(sourceUrl);
                String query = parsed.getQuery();
                if (query != null && query.length() != 0) {
                    // Query values are masked in the debug output.
                    loggedUrl = parsed.buildUpon().query("<redacted>").build().toString();
                }
            } catch (Exception ignored) {
            }
        }
        // source.url is the same trimmed URL, so this flag tells whether a query was masked above.
        String sourceQuery = Uri.parse(source.url).getQuery();
        // Header keys are cast to String below, so a map with non-String keys throws
        // ClassCastException here.
        Map headers = config.headers;
        boolean hasReferer = false;
        for (Object headerKey : headers.keySet()) {
            // Matched case-insensitively, unlike the "User-Agent" lookup in
            // createMediaSourceFactory.
            if ("Referer".equalsIgnoreCase((String) headerKey)) {
                hasReferer = true;
                break;
            }
        }
        // The local check comes first; the two flags cannot both be true, because loopback needs
        // an "http" scheme.
        String dataSourceMode = source.isLocalFile ? "file" : source.isLoopbackHttp ? "loopback-http" : "streaming-cache";
        // Only header names are recorded, never their values.
        debugInfo = MapUtils.mapOf(new EventField[] {
                new EventField("platform", "android"),
                new EventField("rawUrlScheme", rawScheme != null ? rawScheme : ""),
                new EventField("sourceUrl", loggedUrl),
                new EventField("sourceUrlHasQuery", sourceQuery != null && sourceQuery.length() > 0),
                new EventField("headerKeys", CollectionsKt.toList(headers.keySet())),
                new EventField("hasReferer", hasReferer),
                new EventField("localFilePlayback", source.isLocalFile),
                new EventField("localLoopbackPlayback", source.isLoopbackHttp),
                new EventField("dataSourceMode", dataSourceMode),
                new EventField("backgroundPlaybackEnabled", config.backgroundPlaybackEnabled)
        });
        backgroundPlaybackEnabled = config.backgroundPlaybackEnabled;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        builder.setMediaSourceFactory(createMediaSourceFactory());
        // Buffers up to 60 s ahead and starts playback after 1.5 s is buffered, or 3 s after a
        // rebuffer. It keeps 30 s behind, from a keyframe, for seeking back. Time limits take
        // priority over byte-size limits.
        DefaultLoadControl loadControl =
                new DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                                /* minBufferMs= */ 60_000,
                                /* maxBufferMs= */ 60_000,
                                /* bufferForPlaybackMs= */ 1_500,
                                /* bufferForPlaybackAfterRebufferMs= */ 3_000)
                        .setBackBuffer(/* backBufferDurationMs= */ 30_000, /* retainBackBufferFromKeyframe= */ true)
                        .setPrioritizeTimeOverSizeThresholds(true)
                        .build();
        builder.setLoadControl(loadControl);
        player = builder.build();
        // With handleAudioFocus true, the player requests audio focus itself and reacts when focus
        // is lost.
        player.setAudioAttributes(
                new AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                        .build(),
                /* handleAudioFocus= */ true);
        // Playback pauses when audio output becomes noisy, such as when headphones are unplugged.
        player.setHandleAudioBecomingNoisy(true);
        // Holds a local wake lock while playing, so the CPU stays awake during background
        // playback.
        player.setWakeMode(C.WAKE_MODE_LOCAL);
        player.addListener(new PlayerListener(this));
    }

    /**
     * The reference is replaced even for a disposed view. The player is bound only when the view
     * is live and not already holding this player. The state is then pushed, so Flutter sees the
     * current position and size right away.
     */
    public final void attachView(NativePlayerView view) {
        viewRef = new WeakReference<>(view);
        ExoPlayer player = this.player;
        if (!view.disposed) {
            PlayerView playerView = view.playerView;
            if (playerView.getPlayer() != player) {
                playerView.setPlayer(player);
            }
        }
        sendPlayerState();
    }

    /**
     * Cancels pending progress work, detaches the view, then releases the player; the controller
     * cannot be used afterwards.
     */
    public final void release() {
        ProgressTask task = progressTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        progressTask = null;
        NativePlayerView view = viewRef.get();
        if (view != null) {
            PlayerView playerView = view.playerView;
            // The view is cleared only while it still shows this player, so a view that has since
            // been given another player keeps it.
            if (playerView.getPlayer() == player) {
                playerView.setPlayer(null);
            }
        }
        viewRef.clear();
        player.release();
    }

    /**
     * Local files and loopback addresses use the default data source, without the request headers
     * or the cache. Remote streams get the headers, a user agent that falls back to "WeltanoApp",
     * and redirects that may switch between http and https.
     */
    private MediaSource.Factory createMediaSourceFactory() {
        if (source.isLocalFile || source.isLoopbackHttp) {
            return new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context));
        } else {
            LinkedHashMap headers = new LinkedHashMap(config.headers);
            // The lookup is case-sensitive. A header spelled "user-agent" is not found here, so
            // "WeltanoApp" is set as the user agent, while the header itself is still sent as a
            // default request property.
            String userAgent = (String) headers.get("User-Agent");
            DefaultHttpDataSource.Factory httpFactory =
                    new DefaultHttpDataSource.Factory()
                            .setUserAgent(userAgent == null ? "WeltanoApp" : userAgent)
                            .setDefaultRequestProperties(headers)
                            .setAllowCrossProtocolRedirects(true);
            DefaultDataSource.Factory upstreamFactory = new DefaultDataSource.Factory(context, httpFactory);
            // When the shared cache is unavailable (null), remote streams play straight from the
            // network without caching.
            SimpleCache cache = StreamCache.instance.getCache(context);

            if (cache == null) {
                return new DefaultMediaSourceFactory(upstreamFactory);
            } else {
                // Cache keys drop some query parameters through QueryStrippingCacheKeyFactory;
                // after a cache read error, that request bypasses the cache.
                CacheDataSource.Factory cacheFactory =
                        new CacheDataSource.Factory()
                                .setCache(cache)
                                .setUpstreamDataSourceFactory(upstreamFactory)
                                .setCacheKeyFactory(QueryStrippingCacheKeyFactory.INSTANCE)
                                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                return new DefaultMediaSourceFactory(cacheFactory);
            }
        }
    }

    /**
     * extraDebugInfo must not be null, because putAll would throw; on duplicate keys its values
     * replace the base ones.
     */
    public final void sendError(String errorMessage, Map extraDebugInfo) {
        AbstractMap mergedDebugInfo = new LinkedHashMap<>((Map) debugInfo);
        mergedDebugInfo.putAll(extraDebugInfo);
        Map payload = MapUtils.mapOf(new EventField[] {
                new EventField("playerId", playerId),
                new EventField("errorMessage", errorMessage),
                new EventField("debugInfo", mergedDebugInfo)
        });
        channel.invokeMethod("onPlayerEvent", payload);
    }

    /**
     * Clamps values for Flutter. A negative duration, such as C.TIME_UNSET before the media is
     * prepared, becomes 0. A negative position becomes 0, and a negative buffered position falls
     * back to positionMs. "initialized" is true only in STATE_READY or STATE_BUFFERING.
     */
    public final void sendPlayerState() {
        Player player = this.player;
        VideoSize videoSize = player.getVideoSize();
        long duration = player.getDuration();
        long durationMs = duration > 0L ? duration : 0L;
        long currentPosition = player.getCurrentPosition();
        long positionMs = currentPosition >= 0L ? currentPosition : 0L;
        long bufferedPosition = player.getBufferedPosition();
        long bufferedMs = bufferedPosition >= 0L ? bufferedPosition : positionMs;
        Map payload = MapUtils.mapOf(new EventField[] {
                new EventField("playerId", playerId),
                new EventField("initialized",
                        player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING),
                new EventField("isPlaying", player.isPlaying()),
                new EventField("isBuffering", player.getPlaybackState() == Player.STATE_BUFFERING),
                new EventField("firstFrameRendered", firstFrameRendered),
                new EventField("isCompleted", player.getPlaybackState() == Player.STATE_ENDED),
                new EventField("durationMs", durationMs),
                new EventField("positionMs", positionMs),
                new EventField("bufferedMs", bufferedMs),
                new EventField("width", videoSize.width),
                new EventField("height", videoSize.height),
                new EventField("playbackSpeed", (double) playbackSpeed),
                new EventField("canPictureInPicture",
                        context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE))
        });
        channel.invokeMethod("onPlayerEvent", payload);
    }

}
