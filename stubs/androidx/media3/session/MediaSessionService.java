// Stand-in for media3's MediaSessionService (androidx.media3.session); not the real library. A Service that keeps the sessions added to it.
package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaSessionService extends Service {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService";

    private final List<MediaSession> sessions = new ArrayList<>();
    private final IBinder sessionBinder = new Binder();

    public abstract MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo);

    public final synchronized void addSession(MediaSession session) {
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
    }

    public final synchronized void removeSession(MediaSession session) {
        sessions.remove(session);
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
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return sessionBinder;
        }
        return null;
    }

    /** Shrunk library member reached from the app's glue. */
    public static void d(MediaSessionService service) {
    }
}
