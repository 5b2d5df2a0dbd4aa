// Stand-in for media3's DefaultMediaNotificationProvider (androidx.media3.session); not the real library. Only reached from the app's glue.
package androidx.media3.session;

public final class DefaultMediaNotificationProvider {
    public static final int DEFAULT_NOTIFICATION_ID = 1001;

    /**
     * Cannot be built in this stub; media3 has a public constructor taking a Context, and a
     * Builder.
     */
    private DefaultMediaNotificationProvider() {
    }

    /** Shrunk library member: the default notification id. */
    public static int a(MediaSession session) {
        return DEFAULT_NOTIFICATION_ID;
    }

    public interface NotificationIdProvider {
        int getNotificationId(MediaSession mediaSession);
    }

    public static final class Builder {
        private Builder() {
        }

        /** Shrunk library member: a fixed notification id. */
        public static int a(int notificationId, MediaSession session) {
            return notificationId;
        }

        /** Shrunk library member: the default notification id. */
        public static int b(MediaSession session) {
            return DEFAULT_NOTIFICATION_ID;
        }
    }
}
