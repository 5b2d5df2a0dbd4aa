// Stand-in for media3's Mp4Extractor (androidx.media3.extractor.mp4); not the real library. Only reached from the app's glue.
package androidx.media3.extractor.mp4;

public final class Mp4Extractor {
    /** Shrunk library member. */
    public static Object a(Track track) {
        return null;
    }
}
