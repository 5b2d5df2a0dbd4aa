// Stand-in for media3's FlacStreamMetadata (androidx.media3.extractor); not the real library. Only reached from the app's glue.
package androidx.media3.extractor;

public final class FlacStreamMetadata {
    public final int sampleRate;

    public FlacStreamMetadata(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** The sample at the given time, e.g. 88200 for 2 s at 44100 Hz. */
    public long getSampleNumber(long timeUs) {
        // There is no upper bound here, while media3 caps the result at totalSamples - 1.
        return Math.max(0, timeUs) * sampleRate / 1_000_000L;
    }
}
