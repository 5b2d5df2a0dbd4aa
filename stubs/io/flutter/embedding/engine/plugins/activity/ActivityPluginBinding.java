// Stand-in for the Flutter embedding's ActivityPluginBinding (io.flutter.embedding.engine.plugins.activity); not the real library.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/** What an ActivityAware plug-in is handed: the activity. */
public final class ActivityPluginBinding {
    private final Activity activity;

    public ActivityPluginBinding(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
