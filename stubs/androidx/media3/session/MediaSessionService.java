// Stand-in for media3's MediaSessionService (androidx.media3.session); not the real library. A Service that keeps the sessions added to it, in the foreground while one of their players plays.
package androidx.media3.session;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaSessionService extends Service {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService";

    private final List<MediaSession> sessions = new ArrayList<>();
    private final IBinder sessionBinder = new Binder();
    private final Player.Listener playingListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            updateForeground();
        }
    };

    public abstract MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo);

    public final synchronized void addSession(MediaSession session) {
        if (!sessions.contains(session)) {
            sessions.add(session);
            session.getPlayer().addListener(playingListener);
            updateForeground();
        }
    }

    public final synchronized void removeSession(MediaSession session) {
        if (sessions.remove(session)) {
            session.getPlayer().removeListener(playingListener);
            updateForeground();
        }
    }

    /** In the foreground with a playback notification while a session's player plays; else not, and no notification. */
    private synchronized void updateForeground() {
        for (MediaSession session : sessions) {
            if (session.getPlayer().isPlaying()) {
                startForeground(DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID, playbackNotification(session.getPlayer()));
                return;
            }
        }
        // Media3 leaves the foreground but keeps the notification while a paused session still has
        // media, and removes it only when nothing is left to play; this stub always removes it
        // when nothing plays.
        stopForeground(STOP_FOREGROUND_REMOVE);
    }

    private Notification playbackNotification(Player player) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("media_playback", "Playback", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(this, channel.getId());
        } else {
            builder = new Notification.Builder(this);
        }
        MediaItem item = player.getCurrentMediaItem();
        if (item != null && item.mediaMetadata.title != null) {
            builder.setContentTitle(item.mediaMetadata.title);
        }
        return builder.setSmallIcon(android.R.drawable.ic_media_play).setCategory(Notification.CATEGORY_TRANSPORT).build();
    }

    public final synchronized List<MediaSession> getSessions() {
        return new ArrayList<>(sessions);
    }

    public final synchronized boolean isSessionAdded(MediaSession session) {
        return sessions.contains(session);
    }

    /** The session binder for media controllers; null for any other action. */
    @Override
    public IBinder onBind(Intent intent) {
        // Media3 also returns a binder for the legacy media browser service action; this stub
        // answers only its own action, with a plain Binder.
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return sessionBinder;
        }
        return null;
    }

    /** Shrunk library member reached from the app's glue. */
    public static void d(MediaSessionService service) {
    }
}
