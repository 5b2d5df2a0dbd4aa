// Stand-in for media3's ExoPlayer (androidx.media3.exoplayer); not the real library. Builds a StandInExoPlayer.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.datasource.DefaultDataSource;

public interface ExoPlayer extends Player {
    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);

    void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy);

    void setWakeMode(int wakeMode);

    final class Builder {
        final Context context;
        MediaSource.Factory mediaSourceFactory;
        LoadControl loadControl;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMediaSourceFactory(MediaSource.Factory mediaSourceFactory) {
            this.mediaSourceFactory = mediaSourceFactory;
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            this.loadControl = loadControl;
            return this;
        }

        /**
         * build can be called more than once here; media3's builder throws on a second call.
         */
        public ExoPlayer build() {
            // loadControl is passed on as is, even null, while media3's builder falls back to a
            // DefaultLoadControl.
            MediaSource.Factory factory = mediaSourceFactory != null ? mediaSourceFactory
                    : new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context));
            return new StandInExoPlayer(factory, loadControl);
        }

        // Shrunk supplier lambdas of the library's builder, reached from the app's glue.
        public static Object a(RenderersFactory factory) {
            return factory;
        }

        public static Object b(Context context) {
            return context;
        }

        public static Object c(MediaSource.Factory factory) {
            return factory;
        }

        public static Object d(Context context) {
            return context;
        }

        public static Object e(Context context) {
            return context;
        }

        public static Object f(RenderersFactory factory) {
            return factory;
        }

        public static Object g(LoadControl loadControl) {
            return loadControl;
        }

        public static Object h(MediaSource.Factory factory) {
            return factory;
        }

        public static Object i(BandwidthMeter bandwidthMeter) {
            return bandwidthMeter;
        }

        public static Object j(MediaSource.Factory factory) {
            return factory;
        }

        public static Object k(Context context) {
            return context;
        }

        public static Object l(Context context) {
            return context;
        }

        public static Object n(RenderersFactory factory) {
            return factory;
        }

        public static Object p(MediaSource.Factory factory) {
            return factory;
        }

        public static Object q(RenderersFactory factory) {
            return factory;
        }

        public static Object t(BandwidthMeter bandwidthMeter) {
            return bandwidthMeter;
        }

        public static Object u(Context context) {
            return context;
        }

        public static Object v(LoadControl loadControl) {
            return loadControl;
        }
    }
}
