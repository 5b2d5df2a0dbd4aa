// Stand-in for media3's Id3Decoder (androidx.media3.extractor.metadata.id3); not the real library. Only reached from the app's glue.
package androidx.media3.extractor.metadata.id3;

public final class Id3Decoder {
    /** Shrunk library member: a predicate that decodes no frames. */
    public static boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
