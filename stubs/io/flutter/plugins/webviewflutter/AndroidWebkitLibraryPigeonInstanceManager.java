// Stand-in for the Flutter webview plug-in class AndroidWebkitLibraryPigeonInstanceManager (only what this app's glue calls); not the real plug-in.
package io.flutter.plugins.webviewflutter;

public class AndroidWebkitLibraryPigeonInstanceManager {
    public static <R> R a(Object p0) { return null; }
}
