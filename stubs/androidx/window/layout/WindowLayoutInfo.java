// Stand-in for AndroidX Window's WindowLayoutInfo (androidx.window.layout); not the real library.
package androidx.window.layout;

public class WindowLayoutInfo {
}
