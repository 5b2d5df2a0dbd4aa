// Stand-in for the Flutter embedding's PlatformView (io.flutter.plugin.platform); not the real library.
package io.flutter.plugin.platform;

import android.view.View;

/** A native view shown inside the Flutter UI. */
public interface PlatformView {
    View getView();

    void dispose();
}
