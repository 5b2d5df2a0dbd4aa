/*
 * Bundles five callbacks behind one Function1 class. The kind passed to the constructor picks the
 * branch, and the two untyped fields hold that branch's captured objects, which are cast on use.
 * Kind 0 forwards a prompt result to WebChromeClientImpl. Kinds 1 and 2 receive the playback
 * service and act only while the NativePlayerView is not disposed; kind 2 builds a
 * PlaybackController for the view, registers it with the service and starts preparing the media.
 * Kind 3 and any other value receive a Throwable and either cancel a delayed runnable or release a
 * service holder.
 */
package com.cyronor.libs.callbacks;

import android.net.Uri;
import android.webkit.JsPromptResult;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

import com.cyronor.libs.channel.NativePlayerView;
import com.cyronor.libs.channel.PlaybackController;
import com.cyronor.libs.channel.PlaybackRequest;
import com.cyronor.libs.channel.WeltanoPlaybackSource;
import com.cyronor.libs.text.StringUtils;
import com.cyronor.libs.handlers.HandlerOwner;
import com.cyronor.libs.tasks.DelayedRunnable;
import com.cyronor.libs.sync.ServiceHolder;
import com.weltano.app.WeltanoPlaybackService;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.ResultCompat;
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSetupCallback implements Function1 {
    // Selects which of the bundled callbacks this instance runs.
    public final int kind;
    /**
     * First captured object, read according to kind: the chrome client, the player view, the
     * handler owner or the service holder.
     */
    public final Object first;
    /**
     * Second captured object: the prompt result, the wrapped service callback, the playback
     * request or the delayed runnable; the default branch does not read it.
     */
    public final Object second;

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return WebChromeClientProxyApi.WebChromeClientImpl.j((WebChromeClientProxyApi.WebChromeClientImpl) this.first, (JsPromptResult) this.second, (ResultCompat) value);
            case 1:
                WeltanoPlaybackService service = (WeltanoPlaybackService) value;
                Intrinsics.checkNotNullParameter(service, "service");
                // If the view was disposed before the service arrived, the wrapped callback is
                // skipped, but Unit is still returned.
                if (!((NativePlayerView) this.first).disposed) {
                    ((Function1) this.second).invoke(service);
                }
                return Unit.INSTANCE;
            case 2:
                WeltanoPlaybackService service2 = (WeltanoPlaybackService) value;
                Intrinsics.checkNotNullParameter(service2, "service");
                NativePlayerView view = (NativePlayerView) this.first;
                if (!view.disposed) {
                    PlaybackRequest request = (PlaybackRequest) this.second;
                    MethodChannel channel = view.channel;
                    Intrinsics.checkNotNullParameter(channel, "channel");
                    int viewId = view.viewId;
                    // Whatever the service holds for this view id is removed before the new
                    // controller is stored under the same id in holders.
                    service2.removeHolder(viewId);
                    PlaybackController controller = new PlaybackController(service2, viewId, request, channel);
                    service2.holders.put(viewId, controller);
                    // The view is attached before the source URL is checked, so on the error path
                    // the controller is still registered and bound to the view.
                    controller.attachView(view);
                    WeltanoPlaybackSource source = controller.source;
                    // A blank local URL ends setup here: an error asking to re-cache the episode
                    // is sent with an empty details map, and no media item is set or prepared.
                    if (StringUtils.isBlank(source.url)) {
                        controller.sendError("本地缓存地址无效，请重新缓存该集", Collections.emptyMap());
                    } else {
                        Player player = controller.player;
                        // The stored speed is applied before the item is loaded, so playback
                        // begins at the controller's rate.
                        PlaybackParameters parameters = new PlaybackParameters(controller.playbackSpeed);
                        player.setPlaybackParameters(parameters);
                        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
                        String title = request.title;
                        if (!StringUtils.isBlank(title)) {
                            metadataBuilder.setTitle(title);
                        }
                        String subtitle = request.subtitle;
                        if (!StringUtils.isBlank(subtitle)) {
                            metadataBuilder.setArtist(subtitle);
                        }
                        String artworkUrl = request.artworkUrl;
                        // Blank artwork becomes null and then an empty string for parsing, so
                        // Uri.parse never receives null; the empty URI's scheme is neither http
                        // nor https, so no artwork is set.
                        if (StringUtils.isBlank(artworkUrl)) {
                            artworkUrl = null;
                        }
                        Uri artworkUri = Uri.parse(artworkUrl == null ? "" : artworkUrl);
                        // Only remote artwork is passed to the media session.
                        if (Intrinsics.areEqual(artworkUri.getScheme(), "http") || Intrinsics.areEqual(artworkUri.getScheme(), "https")) {
                            metadataBuilder.setArtworkUri(artworkUri);
                        }
                        MediaMetadata metadata = metadataBuilder.build();
                        // The media id comes from the view id, so view 7 gives "weltano-7".
                        MediaItem item = new MediaItem.Builder().setMediaId("weltano-" + viewId).setUri(Uri.parse(source.url)).setMediaMetadata(metadata).build();
                        Intrinsics.checkNotNullExpressionValue(item, "build(...)");
                        // The item has to be set before prepare so the player has something to
                        // load; the state is sent only after both steps.
                        player.setMediaItem(item);
                        player.prepare();
                        controller.sendPlayerState();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Throwable it = (Throwable) value;
                DelayedRunnable delayedRunnable = (DelayedRunnable) this.second;
                ((HandlerOwner) this.first).handler.removeCallbacks(delayedRunnable);
                return Unit.INSTANCE;
            default:
                Throwable it2 = (Throwable) value;
                ((ServiceHolder) this.first).release(null);
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments come as first, second, kind; each branch casts the objects, so pairing them with
     * the wrong kind throws ClassCastException when invoke runs.
     */
    public PlaybackSetupCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
