// Stand-in for the Flutter embedding's ActivityAware (io.flutter.embedding.engine.plugins.activity); not the real library.
package io.flutter.embedding.engine.plugins.activity;

/** A plug-in that is told when the engine's activity comes and goes. */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
