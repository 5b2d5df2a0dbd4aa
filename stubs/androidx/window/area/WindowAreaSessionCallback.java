// Stand-in for AndroidX Window's WindowAreaSessionCallback (androidx.window.area); not the real library.
package androidx.window.area;

public interface WindowAreaSessionCallback {
}
