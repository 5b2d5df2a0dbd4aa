// Stand-in for the Flutter embedding's plug-in registry (io.flutter.embedding.engine.plugins); not the real library.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.List;

/** The plug-ins added to one engine, in the order they were added. */
public final class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private ActivityPluginBinding activityBinding;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding pluginBinding) {
        this.pluginBinding = pluginBinding;
    }

    /** Attaches the plug-in to the engine, and to the activity if one is attached already. */
    public void add(FlutterPlugin plugin) {
        // A repeated plug-in class is added and attached again; Flutter's engine registry skips it
        // with a warning.
        plugins.add(plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public void attachToActivity(Activity activity) {
        activityBinding = new ActivityPluginBinding(activity);
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        activityBinding = null;
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
    }

    /** Detaches every plug-in from the engine and forgets them. */
    public void removeAll() {
        List<FlutterPlugin> removed = new ArrayList<>(plugins);
        plugins.clear();
        // No onDetachedFromActivity is sent first, unlike Flutter's registry, which sends it to
        // attached ActivityAware plug-ins.
        for (FlutterPlugin plugin : removed) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
    }
}
