// Stand-in for media3's DownloadManager (androidx.media3.exoplayer.offline); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.offline;

import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

/**
 * There is no constructor or download methods here, unlike media3's class.
 */
public final class DownloadManager {
    /** Shrunk library member. */
    public static void a(DownloadManager manager, RequirementsWatcher watcher, int notMetRequirements) {
    }
}
