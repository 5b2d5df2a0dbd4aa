// Stand-in for media3's Track (androidx.media3.extractor.mp4); not the real library. Only reached from the app's glue.
package androidx.media3.extractor.mp4;

public final class Track {
}
