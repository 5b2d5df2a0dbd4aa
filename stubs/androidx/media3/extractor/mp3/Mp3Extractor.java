// Stand-in for media3's Mp3Extractor (androidx.media3.extractor.mp3); not the real library. Only reached from the app's glue.
package androidx.media3.extractor.mp3;

public final class Mp3Extractor {
    /** Shrunk library member: a frame predicate. */
    public static boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
