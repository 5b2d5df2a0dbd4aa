// Stand-in for media3's SimpleBasePlayer (androidx.media3.common); not the real library. Only reached from the app's glue.
package androidx.media3.common;

public class SimpleBasePlayer {
    /** Shrunk library members; the app's event types are passed as Object. */
    public static void p(SimpleBasePlayer player, Object event) {
    }

    public static <T> T r(Object event, Object value) {
        return null;
    }

    public static void s(SimpleBasePlayer player, Player.Listener listener, FlagSet flags) {
    }
}
