/*
 * Hosts background media playback around a single MediaSession built from whichever controller's
 * player is attached, with controllers held in a map keyed by view id. A process-local binder is
 * returned only to callers that present a random per-process token. Removing the last holder stops
 * the service, and destruction or task removal releases the session and every controller.
 */
package com.weltano.app;

import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.cyronor.libs.channel.PlaybackBinder;
import com.cyronor.libs.channel.PlaybackController;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.UUID;

@UnstableApi
public final class WeltanoPlaybackService extends MediaSessionService {
    private static final String LOCAL_BIND_ACTION = "com.weltano.app.action.BIND_PLAYBACK_SERVICE";
    private static final String START_ACTION = "com.weltano.app.action.START_BACKGROUND_PLAYBACK";
    private static final String LOCAL_BIND_TOKEN_EXTRA = "com.weltano.app.extra.LOCAL_PLAYBACK_BIND_TOKEN";
    /**
     * A fresh UUID is generated each time this class loads, so only code in this process can know
     * it.
     */
    public static final String bindToken = UUID.randomUUID().toString();

    public final PlaybackBinder localBinder = new PlaybackBinder(this);
    /**
     * Insertion-ordered map of view id to controller; activeId names the entry whose view is
     * treated as current for session release.
     */
    public final LinkedHashMap<Integer, PlaybackController> holders = new LinkedHashMap<>();
    public MediaSession mediaSession;
    public Integer activeId;

    public void startPlaybackService() {
        Intent intent = new Intent(this, WeltanoPlaybackService.class).setAction(START_ACTION);
        // From Android O onward a background start must go through startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, intent);
            return;
        }
        startService(intent);
    }

    public void attachPlayer(PlaybackController holder) {
        MediaSession currentSession = this.mediaSession;
        // With no session the left side is null, so a session is always built unless the player
        // itself is null.
        if ((currentSession == null ? null : currentSession.getPlayer()) == holder.player) {
            return;
        }
        // Only one session is kept, so the old one is removed and released before the new one
        // replaces it.
        releaseSession();
        MediaSession session = new MediaSession.Builder(this, holder.player).build();
        this.mediaSession = session;
        addSession(session);
    }

    public void releaseSession() {
        MediaSession currentSession = this.mediaSession;
        if (currentSession == null) {
            return;
        }
        // removeSession is called only for a session the service still tracks as added.
        if (isSessionAdded(currentSession)) {
            removeSession(currentSession);
        }
        currentSession.release();
        this.mediaSession = null;
    }

    /**
     * The session is released only when viewId is the active one; the service stops once no
     * holders remain.
     */
    public void removeHolder(int viewId) {
        Integer currentId = this.activeId;
        if (currentId != null && currentId.intValue() == viewId) {
            Integer activeId = this.activeId;
            if (activeId != null && activeId == viewId) {
                releaseSession();
            }
            this.activeId = null;
        }
        PlaybackController holder = this.holders.remove(viewId);
        if (holder != null) {
            holder.release();
        }
        if (this.holders.isEmpty()) {
            stopSelf();
        }
    }

    /**
     * Leaves the service running; callers that need it stopped call stopSelf, as onTaskRemoved
     * does.
     */
    public void releaseAll() {
        releaseSession();
        Iterator<PlaybackController> it = this.holders.values().iterator();
        while (it.hasNext()) {
            it.next().release();
        }
        this.holders.clear();
        this.activeId = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The local binder is only handed out to callers that present this process's token.
        if (Objects.equals(intent == null ? null : intent.getAction(), LOCAL_BIND_ACTION)) {
            // A wrong or missing token gets a null binder, refusing the local bind.
            if (Objects.equals(intent.getStringExtra(LOCAL_BIND_TOKEN_EXTRA), bindToken)) {
                return this.localBinder;
            }
            return null;
        }
        // Other actions fall through to the standard media session binding.
        return super.onBind(intent);
    }

    @Override
    public void onDestroy() {
        releaseAll();
        super.onDestroy();
    }

    @Override
    public MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // Returns null while no player is attached.
        return this.mediaSession;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        releaseAll();
        stopSelf();
    }
}
