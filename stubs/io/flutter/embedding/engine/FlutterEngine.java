// Stand-in for the Flutter embedding's FlutterEngine (io.flutter.embedding.engine); not the real library.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;

/** Holds the messenger, the platform views and the plug-ins; runs no Dart. */
public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        // The real engine also registers the generated plug-ins here by default; this one leaves
        // that to configureFlutterEngine.
        plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(
                context.getApplicationContext(), dartExecutor, platformViewsController.getRegistry()));
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }
}
