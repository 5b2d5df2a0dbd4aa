// Stand-in for the Flutter embedding's PlatformViewsController (io.flutter.plugin.platform); not the real library.
package io.flutter.plugin.platform;

import android.content.Context;

/** Owns the platform view registry; the host side creates views through it. */
public final class PlatformViewsController {
    private final PlatformViewRegistry registry = new PlatformViewRegistry();

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    /**
     * Host side: what Dart does when it shows a platform view. Calls the factory registered for
     * viewType; an unknown type throws IllegalStateException.
     */
    public PlatformView createView(Context context, String viewType, int viewId, Object args) {
        PlatformViewFactory factory = registry.getFactory(viewType);
        if (factory == null) {
            throw new IllegalStateException("No factory registered for view type " + viewType);
        }
        return factory.create(context, viewId, args);
    }

    /** Posted work of the controller; the stand-in keeps no view state, so there is none to do. */
    public static void b(PlatformViewsController controller) {
    }
}
