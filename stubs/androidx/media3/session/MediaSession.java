// Stand-in for media3's MediaSession (androidx.media3.session); not the real library.
package androidx.media3.session;

import android.content.Context;

import androidx.media3.common.Player;

public final class MediaSession {
    private Player player;

    private MediaSession(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /** Lets go of the session; the player itself is not released. */
    public void release() {
    }

    public static final class Builder {
        private final Player player;

        public Builder(Context context, Player player) {
            this.player = player;
        }

        /**
         * Media3 rejects a second live session with the same id here; this stub never does.
         */
        public MediaSession build() {
            return new MediaSession(player);
        }
    }

    /** A controller asking for a session. */
    public static final class ControllerInfo {
    }
}
