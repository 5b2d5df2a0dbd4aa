// Stand-in for media3's ExtractorsFactory (androidx.media3.extractor); not the real library. Only reached from the app's glue.
package androidx.media3.extractor;

/**
 * media3's createExtractors is absent here.
 */
public interface ExtractorsFactory {
}
