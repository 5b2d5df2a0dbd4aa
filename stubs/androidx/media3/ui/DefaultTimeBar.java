// Stand-in for media3's DefaultTimeBar (androidx.media3.ui); not the real library. Only a shrunk member is reached.
package androidx.media3.ui;

public final class DefaultTimeBar {
    /**
     * Not a View here, unlike media3's DefaultTimeBar.
     */
    private DefaultTimeBar() {
    }

    public static void b(DefaultTimeBar timeBar) {
    }
}
