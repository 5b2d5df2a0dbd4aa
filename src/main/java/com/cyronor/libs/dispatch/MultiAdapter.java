/*
 * Implements eleven library and app callback interfaces in one class, so a single instance can be
 * handed wherever any of them is wanted. Each method casts its arguments and forwards them to one
 * library call. Only apply, evaluate, getConstructor and getNotificationId read kind to choose
 * between calls; the other methods ignore it. Types are checked only at the casts, so passing an
 * instance under an interface whose inputs do not match its kind throws ClassCastException when
 * the method runs.
 */
package com.cyronor.libs.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
import androidx.media3.session.CommandButton;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

import com.cyronor.libs.function.Callback;

import io.flutter.plugins.webviewflutter.ViewProxyApi;
import io.flutter.util.ViewUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;

// One adapter for many callback interfaces; kind selects the behaviour where a method has several.
public final class MultiAdapter implements ListenerSet.IterationFinishedEvent, TrackSelector.InvalidationListener, TrackSelector.Factory, Callback, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, OnApplyWindowInsetsListener, ViewUtils.ViewVisitor, DefaultMediaNotificationProvider.NotificationIdProvider, DebugViewProvider {

    /**
     * Read only by apply, evaluate, getConstructor and getNotificationId. An instance therefore
     * takes one fixed branch in each of these methods for its whole life.
     */
    public final int kind;

    public MultiAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        ((ExecutorService)object).shutdown();
    }

    @Override
    public Object apply(Object object) {
        // Kinds with no case here, such as 0, 8, 10, 18 and 23, take the default branch and read
        // object as a Bundle into a StreamKey, so they must be given a Bundle.
        switch (this.kind) {
            default:
                return StreamKey.fromBundle((Bundle)object);
            // Several kinds form write and read pairs over the same type: 27 and the default for
            // StreamKey, 24 and 25 for Label, 20 or 22 and 21 for MediaItem, 4 and 6 for
            // SelectionOverride, and 3 and 5 for TrackGroupArray.
            case 28: {
                return ((MediaItem.SubtitleConfiguration)object).toBundle();
            }
            case 27: {
                return ((StreamKey)object).toBundle();
            }
            case 26: {
                return Format.a((Label)object);
            }
            case 25: {
                return Label.fromBundle((Bundle)object);
            }
            case 24: {
                return ((Label)object).toBundle();
            }
            case 22: {
                // Unlike kind 20, this keeps the item's local configuration in the Bundle.
                return ((MediaItem)object).toBundleIncludeLocalConfiguration();
            }
            case 21: {
                return MediaItem.fromBundle((Bundle)object);
            }
            case 20: {
                return ((MediaItem)object).toBundle();
            }
            case 17: {
                return ((CommandButton)object).toBundle();
            }
            case 16: {
                return CuesWithTimingSubtitle.a((CuesWithTiming)object);
            }
            case 15: {
                return ((Cue)object).toSerializableBundle();
            }
            case 13: {
                return Mp4Extractor.a((Track)object);
            }
            case 6: {
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle)object);
            }
            case 5: {
                return TrackGroupArray.fromBundle((Bundle)object);
            }
            case 4: {
                return ((DefaultTrackSelector.SelectionOverride)object).toBundle();
            }
            case 3: {
                return ((TrackGroupArray)object).toBundle();
            }
        }
    }

    @Override
    public TrackSelector createTrackSelector(Context context) {
        // Builds a new DefaultTrackSelector from the given context on every call, without
        // consulting kind.
        return new DefaultTrackSelector(context);
    }

    @Override
    public boolean evaluate(int n, int n2, int n3, int n4, int n5) {
        // Kind 10 uses Id3Decoder.a and every other kind uses Mp3Extractor.b. The five ints are
        // passed through unchanged, and the boolean comes back as is.
        switch (this.kind) {
            default:
                return Mp3Extractor.b(n, n2, n3, n4, n5);
            case 10: 
        }
        return Id3Decoder.a(n, n2, n3, n4, n5);
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Kind 8 returns DefaultExtractorsFactory.b and all other kinds return .c. The checked
        // reflection exceptions in the signature propagate to the caller unhandled.
        switch (this.kind) {
            default:
                return DefaultExtractorsFactory.c();
            case 8: 
        }
        return DefaultExtractorsFactory.b();
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int n, int n2) {
        // Both ints go through unchanged, and kind plays no part.
        return DebugViewProvider.a(n, n2);
    }

    @Override
    public int getNotificationId(MediaSession mediaSession) {
        // Kind 18 asks DefaultMediaNotificationProvider.a for the id, and every other kind asks
        // its Builder.b.
        switch (this.kind) {
            default:
                return DefaultMediaNotificationProvider.Builder.b(mediaSession);
            case 18: 
        }
        return DefaultMediaNotificationProvider.a(mediaSession);
    }

    @Override
    public void invoke(Object object, FlagSet flagSet) {
        // The object must be a PreloadManagerListener, and the FlagSet is forwarded unchanged.
        BasePreloadManager.f((PreloadManagerListener)object, flagSet);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ViewProxyApi.c(view, windowInsetsCompat);
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        // Takes no input and ignores kind, so every invalidation makes the same static call.
        DefaultPreloadManager.g();
    }

    @Override
    public boolean run(View view) {
        // The boolean from ViewUtils.a is returned to the caller unchanged.
        return ViewUtils.a(view);
    }
}
