/*
 * Adapts one stored target object to many callback interfaces from media playback, webview,
 * Flutter channel and view code. Each callback method casts the target to the type it needs and
 * forwards its own arguments, with the target, to a static helper or to a method on the target.
 * The selector matters only in the methods that serve several uses: accept, the one-argument
 * invoke, onMessage and onMethodCall. The other methods ignore it, so an instance makes sense only
 * through the interface its target matches. The method-call handler does real work for two Flutter
 * channels: an installation identity kept in the Android key store and shared preferences, and an
 * app update download and install flow.
 */
package com.cyronor.libs.dispatch;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.ts.SeiReader;
import androidx.media3.session.MediaController;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.cyronor.libs.channel.IdentityException;
import com.cyronor.libs.channel.InstallationIdentity;
import com.cyronor.libs.channel.UpdateManager;
import com.cyronor.libs.channel.UpdateRecord;
import com.cyronor.libs.channel.UpdateRequest;
import com.cyronor.libs.collect.CueSink;
import com.cyronor.libs.events.Event;
import com.cyronor.libs.events.EventListener;
import com.cyronor.libs.helpers.CallHelpers;

import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.PigeonApiAndroidMessage;
import io.flutter.plugins.webviewflutter.PigeonApiCertificate;
import io.flutter.plugins.webviewflutter.PigeonApiCustomViewCallback;
import io.flutter.plugins.webviewflutter.PigeonApiDownloadListener;
import io.flutter.plugins.webviewflutter.PigeonApiGeolocationPermissionsCallback;
import io.flutter.plugins.webviewflutter.PigeonApiJavaScriptChannel;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettingsCompat;
import io.flutter.plugins.webviewflutter.PigeonApiWebViewFeature;
import io.flutter.util.ViewUtils;

import java.security.KeyStore;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EventForwarder implements ListenerSet.Event, SharedElementCallback.OnSharedElementsReadyListener, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BasicMessageChannel.Reply, BinarySearchSeeker.SeekTimestampConverter, BasicMessageChannel.MessageHandler, ViewUtils.ViewVisitor, Consumer, ReorderingSeiMessageQueue.SeiConsumer, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, WebViewCompat.WebViewStartUpCallback, ListenerSet.IterationFinishedEvent, EventListener, MethodChannel.MethodCallHandler, RequirementsWatcher.Listener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory {
    // Selects which callback a multi-purpose method forwards to.
    public final int kind;
    /**
     * Cast anew on every callback, so a target of the wrong type for the called interface throws
     * ClassCastException only when that callback fires.
     */
    public final Object target;

    public EventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Kind 16 hands the cues to the subtitle extractor helper, 17 appends them to a CueSink,
        // and any other value treats the argument as a MediaController listener.
        switch (this.kind) {
            case 16:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) obj);
                return;
            case 17:
                CuesWithTiming cuesWithTiming = (CuesWithTiming) obj;
                ((CueSink) this.target).add(cuesWithTiming);
                return;
            default:
                MediaController.a((MediaController) this.target, (MediaController.Listener) obj);
                return;
        }
    }

    @Override // com.cyronor.libs.events.EventListener
    public final Event apply(Object obj) {
        // Forwards with the stored event as first argument and ignores the selector.
        return SimpleBasePlayer.r((Event) this.target, obj);
    }

    @Override // androidx.media3.container.ReorderingSeiMessageQueue.SeiConsumer
    public final void consume(long j, ParsableByteArray parsableByteArray) {
        SeiReader.a((SeiReader) this.target, j, parsableByteArray);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Target is the selector's parameters, and the renderer index, track group and int array
        // pass through unchanged to build the returned list.
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Each call passes the same captured extractors factory together with the given player id.
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 treats the target as a media source and every other value treats it as a preload
        // exception. In both cases the target and the listener go to a preload manager helper.
        switch (this.kind) {
            case 0:
                BasePreloadManager.e((MediaSource) this.target, (PreloadManagerListener) obj);
                return;
            default:
                BasePreloadManager.d((PreloadException) this.target, (PreloadManagerListener) obj);
                return;
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Target is the view the input connection belongs to. The boolean result tells the input
        // method whether the content was accepted.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String key, Bundle ext) {
        // Target is a two-argument Kotlin function, handed to the helper with the result key and
        // bundle.
        FragmentKt.a((Function2) this.target, key, ext);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kinds 7 to 13 each route a channel message to their own webview API companion helper,
        // and any other value goes to the web view feature API. The reply is passed through so the
        // helper can answer the caller.
        switch (this.kind) {
            case 7:
                PigeonApiAndroidMessage.Companion.a((PigeonApiAndroidMessage) this.target, message, reply);
                return;
            case 8:
                PigeonApiCertificate.Companion.a((PigeonApiCertificate) this.target, message, reply);
                return;
            case 9:
                PigeonApiCustomViewCallback.Companion.a((PigeonApiCustomViewCallback) this.target, message, reply);
                return;
            case 10:
                PigeonApiDownloadListener.Companion.a((PigeonApiDownloadListener) this.target, message, reply);
                return;
            case 11:
                PigeonApiGeolocationPermissionsCallback.Companion.a((PigeonApiGeolocationPermissionsCallback) this.target, message, reply);
                return;
            case 12:
                PigeonApiJavaScriptChannel.Companion.a((PigeonApiJavaScriptChannel) this.target, message, reply);
                return;
            case 13:
                PigeonApiWebSettingsCompat.Companion.a((PigeonApiWebSettingsCompat) this.target, message, reply);
                return;
            default:
                PigeonApiWebViewFeature.Companion.a((PigeonApiWebViewFeature) this.target, message, reply);
                return;
        }
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        switch (this.kind) {
            // Installation identity channel. Every failure, checked key store errors included, is
            // turned into an error reply instead of escaping to the channel.
            case 25: {
                InstallationIdentity identity = (InstallationIdentity) this.target;
                try {
                    String str = methodCall.method;
                    // A string switch on null would throw, so checking first sends a null method
                    // name to notImplemented instead.
                    if (str != null) {
                        switch (str) {
                            case "sign":
                                result.success(InstallationIdentity.sign(methodCall));
                                return;
                            case "reset": {
                                // Reset deletes the key store entry before clearing the
                                // registration flag and succeeds when neither exists, so repeating
                                // it is harmless. If the commit then fails, the caller gets an
                                // error although the key is already gone.
                                KeyStore keyStore = InstallationIdentity.openKeyStore();
                                if (keyStore.containsAlias("weltano_android_installation_identity_v1")) {
                                    keyStore.deleteEntry("weltano_android_installation_identity_v1");
                                }
                                // commit() writes synchronously and returns whether the write
                                // succeeded, which decides between the success reply and the error
                                // path.
                                if (!identity.prefs.edit().remove("registered_key_id").commit()) {
                                    throw new IllegalStateException("无法清除 Android 安装身份登记状态");
                                }
                                result.success(Boolean.TRUE);
                                return;
                            }
                            case "createIdentity":
                                result.success(identity.register(methodCall));
                                return;
                            case "markRegistered":
                                result.success(identity.confirmRegistration(methodCall));
                                return;
                            case "getState":
                                result.success(identity.getIdentityStatus());
                                return;
                            default:
                                break;
                        }
                    }
                    // Reached for a null method name or any name not listed above.
                    result.notImplemented();
                } catch (Throwable th) {
                    String message = th.getMessage();
                    if (message == null) {
                        message = "Android 安装身份操作失败";
                    }
                    // The error details carry the exception's simple class name, and the fixed
                    // text stands in for a null message so the reply always has one.
                    result.error("ANDROID_IDENTITY_ERROR", message, th.getClass().getSimpleName());
                }
                return;
            }
            // Update channel, used for every selector other than 25.
            default: {
                UpdateManager updateManager = (UpdateManager) this.target;
                try {
                    String str = methodCall.method;
                    if (str != null) {
                        int hashCode = str.hashCode();
                        // The hash only narrows the candidate and the equals check confirms the
                        // name, so a different string with a colliding hash still ends at
                        // notImplemented.
                        if (hashCode != -1618384316) {
                            if (hashCode != -1097016013) {
                                if (hashCode == 277597466 && str.equals("startOrResumeDownload")) {
                                    result.success(updateManager.startDownload(CallHelpers.readUpdateRequest(methodCall)));
                                    return;
                                }
                            } else if (str.equals("getDownloadState")) {
                                // The request is read before the stored record, so a malformed
                                // request fails without touching saved state.
                                UpdateRequest request = CallHelpers.readUpdateRequest(methodCall);
                                UpdateRecord record = updateManager.loadState();
                                Map status;
                                // No stored record reports idle with zero progress and sizes. A
                                // record made for a different request is reset first and then also
                                // reported idle. Only a matching record reports its real status.
                                // For example, querying with request B while a download for
                                // request A is saved discards A's record and returns idle.
                                if (record == null) {
                                    status = UpdateManager.buildStatusWithDefaults(updateManager, "idle", 0.0d, 0L, 0L, null, 30);
                                } else if (!record.matches(request)) {
                                    updateManager.canonicalReset(record);
                                    status = UpdateManager.buildStatusWithDefaults(updateManager, "idle", 0.0d, 0L, 0L, null, 30);
                                } else {
                                    status = updateManager.queryStatus(record);
                                }
                                result.success(status);
                                return;
                            }
                        } else if (str.equals("installUpdate")) {
                            result.success(updateManager.install(CallHelpers.readUpdateRequest(methodCall),
                                    Intrinsics.areEqual(methodCall.argument("openPermissionSettings"), Boolean.TRUE)));
                            return;
                        }
                    }
                    result.notImplemented();
                } catch (IdentityException identityException) {
                    result.error(identityException.code, identityException.message, null);
                } catch (Throwable th) {
                    String message = th.getMessage();
                    if (message == null) {
                        message = "更新处理失败";
                    }
                    // Any other failure gets the fixed code, the exception message or the fallback
                    // text, and no details.
                    result.error("APP_UPDATE_FAILED", message, null);
                }
                return;
            }
        }
    }

    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        // The watcher and its requirement flags are passed unchanged, with the download manager as
        // target.
        DownloadManager.a((DownloadManager) this.target, requirementsWatcher, i);
    }

    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public final void onProgress(long j, long j2, long j3) {
        // The three progress counts from the cache writer are forwarded unchanged to the
        // downloader helper.
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, j, j2, j3);
    }

    @Override // androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener
    public final void onSharedElementsReady() {
        ((android.app.SharedElementCallback.OnSharedElementsReadyListener) this.target).onSharedElementsReady();
    }

    @Override // androidx.webkit.WebViewCompat.WebViewStartUpCallback
    public final void onSuccess(WebViewStartUpResult webViewStartUpResult) {
        // Target is the outer start-up callback, handed the result through the helper.
        WebViewCompat.c((WebViewCompat.WebViewStartUpCallback) this.target, webViewStartUpResult);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.Reply
    public final void reply(Object obj) {
        // The channel reply goes to the key event channel helper, with the response handler as
        // target.
        KeyEventChannel.a((KeyEventChannel.EventResponseHandler) this.target, obj);
    }

    @Override // io.flutter.util.ViewUtils.ViewVisitor
    public final boolean run(View view) {
        // Target is an array of view classes, and the visitor's boolean result comes straight from
        // the helper.
        return ViewUtils.b((Class[]) this.target, view);
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long timeUsToTargetTime) {
        // The binary search seeker works here in sample numbers, so each requested time in
        // microseconds is converted through the stored stream metadata.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUsToTargetTime);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // Called once a listener iteration ends, with the flags gathered for that iteration. It
        // ignores the selector.
        SimpleBasePlayer.s((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }
}
