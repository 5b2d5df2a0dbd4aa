// Stand-in for media3's SubtitleExtractor (androidx.media3.extractor.text); not the real library. Only reached from the app's glue.
package androidx.media3.extractor.text;

public final class SubtitleExtractor {
    /** Shrunk library member. */
    public static void a(SubtitleExtractor extractor, CuesWithTiming cuesWithTiming) {
    }
}
