// Stand-in for media3's RequirementsWatcher (androidx.media3.exoplayer.scheduler); not the real library. Only reached from the app's glue.
package androidx.media3.exoplayer.scheduler;

/**
 * There is no start or stop here, unlike media3's class.
 */
public final class RequirementsWatcher {
    public interface Listener {
        void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements);
    }
}
