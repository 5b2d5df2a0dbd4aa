// Stand-in player behind ExoPlayer.Builder (androidx.media3.exoplayer); not the real library. It decodes nothing.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Keeps the player state and tells listeners on the main looper. prepare() reads the current
 * item through the media source factory it was built with on a background thread (so remote
 * bytes pass any CacheDataSource into its cache) and then is READY, or reports the failure and
 * goes back to IDLE. Position only moves by seeking; duration stays unknown and the video size
 * stays 0x0, as nothing is decoded.
 */
public final class StandInExoPlayer implements ExoPlayer {
    private final MediaSource.Factory mediaSourceFactory;
    public final LoadControl loadControl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private boolean loading;
    private PlaybackException playerError;
    private long positionMs;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private TextureView textureView;
    private Thread loader;
    /** Raised on every new load or cancel, so results of older loads are dropped. */
    private int loadGeneration;
    private boolean released;

    StandInExoPlayer(MediaSource.Factory mediaSourceFactory, LoadControl loadControl) {
        this.mediaSourceFactory = mediaSourceFactory;
        this.loadControl = loadControl;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        stopLoading();
        // Listeners get no onTimelineChanged or onMediaItemTransition here, unlike media3's
        // ExoPlayer, which sends both when the current item is replaced.
        this.mediaItem = mediaItem;
        positionMs = 0;
        // A prepared player loads the new item at once.
        if (playbackState != STATE_IDLE && !released) {
            startLoading();
        }
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    @Override
    public void prepare() {
        if (released || playbackState != STATE_IDLE) {
            return;
        }
        playerError = null;
        if (mediaItem == null) {
            changeState(STATE_ENDED, false, playWhenReady, null);
        } else {
            startLoading();
        }
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Only an isPlaying change reaches listeners here; media3's ExoPlayer also calls
        // onPlayWhenReadyChanged, which this stub never sends.
        changeState(playbackState, loading, playWhenReady, null);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public PlaybackException getPlayerError() {
        return playerError;
    }

    @Override
    public void seekTo(long positionMs) {
        // No onPositionDiscontinuity is sent for the seek, unlike media3's ExoPlayer.
        this.positionMs = Math.max(0, positionMs);
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public long getBufferedPosition() {
        // This equals the current position even after loadFully has read the whole item, while
        // media3's ExoPlayer reports how far loading has buffered ahead.
        return positionMs;
    }

    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        // The parameters are only stored. No onPlaybackParametersChanged is sent, and the speed
        // never moves the position, unlike media3's ExoPlayer.
        this.playbackParameters = playbackParameters;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // The mode is stored without the onRepeatModeChanged call that media3's ExoPlayer makes,
        // and it has no effect, since the stub never plays to an end.
        this.repeatMode = repeatMode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setVolume(float volume) {
        // The clamping matches media3, but no onVolumeChanged is sent here.
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public void setVideoTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    @Override
    public void clearVideoTextureView(TextureView textureView) {
        if (textureView == this.textureView) {
            this.textureView = null;
        }
    }

    // Nothing is played out, so audio focus, noisy-output handling and wake locks do not apply.
    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
    }

    @Override
    public void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {
    }

    @Override
    public void setWakeMode(int wakeMode) {
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        stopLoading();
        mainHandler.removeCallbacksAndMessages(null);
        listeners.clear();
        textureView = null;
        playbackState = STATE_IDLE;
        loading = false;
    }

    private void startLoading() {
        int generation = ++loadGeneration;
        MediaSource source = mediaSourceFactory.createMediaSource(mediaItem);
        changeState(STATE_BUFFERING, true, playWhenReady, null);
        loader = new Thread(() -> {
            PlaybackException error = null;
            try {
                source.loadFully();
            } catch (IOException | RuntimeException e) {
                error = toPlaybackException(e);
            }
            PlaybackException result = error;
            mainHandler.post(() -> {
                if (released || generation != loadGeneration) {
                    return;
                }
                loader = null;
                changeState(result == null ? STATE_READY : STATE_IDLE, false, playWhenReady, result);
            });
        }, "StandInExoPlayer-loader");
        loader.start();
    }

    private void stopLoading() {
        loadGeneration++;
        if (loader != null) {
            loader.interrupt();
            loader = null;
        }
    }

    /** Sets the state and posts the matching listener calls to the main looper. */
    private void changeState(int state, boolean isLoading, boolean playWhenReady, PlaybackException error) {
        boolean wasPlaying = isPlaying();
        int oldState = playbackState;
        boolean wasLoading = loading;
        playbackState = state;
        loading = isLoading;
        this.playWhenReady = playWhenReady;
        if (error != null) {
            playerError = error;
        }
        boolean nowPlaying = isPlaying();
        List<Consumer<Listener>> events = new ArrayList<>();
        if (wasLoading != isLoading) {
            events.add(listener -> listener.onIsLoadingChanged(isLoading));
        }
        if (error != null) {
            events.add(listener -> listener.onPlayerError(error));
        }
        if (oldState != state) {
            events.add(listener -> listener.onPlaybackStateChanged(state));
        }
        if (wasPlaying != nowPlaying) {
            events.add(listener -> listener.onIsPlayingChanged(nowPlaying));
        }
        if (events.isEmpty()) {
            return;
        }
        Listener[] targets = listeners.toArray(new Listener[0]);
        mainHandler.post(() -> {
            for (Consumer<Listener> event : events) {
                for (Listener listener : targets) {
                    event.accept(listener);
                }
            }
        });
    }

    /**
     * This builds a plain PlaybackException, while media3's ExoPlayer reports source failures as
     * an ExoPlaybackException of type TYPE_SOURCE.
     */
    private static PlaybackException toPlaybackException(Exception e) {
        int errorCode;
        if (e instanceof HttpDataSource.InvalidResponseCodeException) {
            errorCode = PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS;
        } else if (e instanceof FileNotFoundException) {
            errorCode = PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND;
        } else if (e instanceof SocketTimeoutException) {
            errorCode = PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT;
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            errorCode = PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED;
        } else if (e instanceof SecurityException) {
            errorCode = PlaybackException.ERROR_CODE_IO_NO_PERMISSION;
        } else if (e instanceof IOException) {
            errorCode = PlaybackException.ERROR_CODE_IO_UNSPECIFIED;
        } else {
            errorCode = PlaybackException.ERROR_CODE_UNSPECIFIED;
        }
        return new PlaybackException("Source error", e, errorCode);
    }
}
