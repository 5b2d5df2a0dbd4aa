/*
 * Adds a new XingheAdsPlugin to the engine's plug-in registry each time registerWith runs; it is
 * the only plug-in added.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's plug-ins with an engine; FlutterActivity.configureFlutterEngine calls it.
 */
public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.cyronor.libs.xinghe.XingheAdsPlugin());
    }
}
