// Stand-in for media3's Player interface (androidx.media3.common); not the real library.
package androidx.media3.common;

import android.view.TextureView;

/**
 * Unlike media3's Player, which also declares members such as stop, getCurrentTimeline and
 * seekToNextMediaItem, this stub has only these methods, and its Listener lacks callbacks such as
 * onEvents.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    /** Told on the application's main looper. */
    interface Listener {
        default void onIsLoadingChanged(boolean isLoading) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    MediaItem getCurrentMediaItem();

    void prepare();

    void play();

    void pause();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    boolean isPlaying();

    boolean isLoading();

    PlaybackException getPlayerError();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getBufferedPosition();

    long getDuration();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    PlaybackParameters getPlaybackParameters();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void setVolume(float volume);

    float getVolume();

    VideoSize getVideoSize();

    void setVideoTextureView(TextureView textureView);

    void clearVideoTextureView(TextureView textureView);

    void release();
}
