// Stand-in for the AndroidX library class ActivityResultCallback (only what this app's glue calls); not the real library.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object p0);
}
