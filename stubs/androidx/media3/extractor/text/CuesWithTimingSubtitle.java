// Stand-in for media3's CuesWithTimingSubtitle (androidx.media3.extractor.text); not the real library. Only reached from the app's glue.
package androidx.media3.extractor.text;

public final class CuesWithTimingSubtitle {
    /** Shrunk library member. */
    public static Object a(CuesWithTiming cuesWithTiming) {
        return null;
    }
}
