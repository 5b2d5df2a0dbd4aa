// Stand-in for media3's PlayerControlView (androidx.media3.ui); not the real library. Only a shrunk member is reached.
package androidx.media3.ui;

public final class PlayerControlView {
    /**
     * Not a View here, unlike media3's PlayerControlView, which is a FrameLayout.
     */
    private PlayerControlView() {
    }

    public static void b(PlayerControlView view) {
    }
}
