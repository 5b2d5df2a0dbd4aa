// Stand-in for media3's ReorderingSeiMessageQueue (androidx.media3.container); not the real library. Only reached from the app's glue.
package androidx.media3.container;

import androidx.media3.common.util.ParsableByteArray;

public final class ReorderingSeiMessageQueue {
    private ReorderingSeiMessageQueue() {
    }

    public interface SeiConsumer {
        void consume(long presentationTimeUs, ParsableByteArray seiBuffer);
    }
}
