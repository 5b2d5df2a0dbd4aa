// Stand-in for the Flutter embedding's PlatformViewRegistry (io.flutter.plugin.platform); not the real library.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

/** Keeps platform view factories by view type. */
public final class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    /** Returns false, keeping the first factory, when the view type is already registered. */
    public synchronized boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    public synchronized PlatformViewFactory getFactory(String viewTypeId) {
        return factories.get(viewTypeId);
    }
}
