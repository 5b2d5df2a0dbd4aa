// Stand-in for media3's BinarySearchSeeker (androidx.media3.extractor); not the real library. Only reached from the app's glue.
package androidx.media3.extractor;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
