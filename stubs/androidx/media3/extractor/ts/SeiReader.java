// Stand-in for media3's SeiReader (androidx.media3.extractor.ts); not the real library. Only reached from the app's glue.
package androidx.media3.extractor.ts;

import androidx.media3.common.util.ParsableByteArray;

public final class SeiReader {
    /** Shrunk library member. */
    public static void a(SeiReader reader, long presentationTimeUs, ParsableByteArray seiBuffer) {
    }
}
