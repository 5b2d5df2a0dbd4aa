// Stand-in for the webview_flutter plug-in's AndroidWebkitLibraryPigeonInstanceManager (io.flutter.plugins.webviewflutter); not the real library.
package io.flutter.plugins.webviewflutter;

public class AndroidWebkitLibraryPigeonInstanceManager {

    public static void a(AndroidWebkitLibraryPigeonInstanceManager manager) {
    }
}
