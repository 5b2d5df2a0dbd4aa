// Stand-in for media3's ParsableByteArray (androidx.media3.common.util); not the real library. Only reached from the app's glue.
package androidx.media3.common.util;

public final class ParsableByteArray {
}
