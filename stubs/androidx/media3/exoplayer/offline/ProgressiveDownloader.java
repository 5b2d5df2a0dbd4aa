// Stand-in for media3's ProgressiveDownloader (androidx.media3.exoplayer.offline); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.offline;

/**
 * Implements no Downloader here, unlike media3's class.
 */
public final class ProgressiveDownloader {
    /** Shrunk library member. */
    public static void a(ProgressiveDownloader downloader, long contentLength, long bytesDownloaded, long newBytes) {
    }
}
