// Stand-in for media3's Format (androidx.media3.common); not the real library. Only reached from the app's glue.
package androidx.media3.common;

public final class Format {
    /** Shrunk library member. */
    public static Object a(Label label) {
        return null;
    }
}
