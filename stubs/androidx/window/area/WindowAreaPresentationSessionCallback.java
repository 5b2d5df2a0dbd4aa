// Stand-in for AndroidX Window's WindowAreaPresentationSessionCallback (androidx.window.area); not the real library.
package androidx.window.area;

public interface WindowAreaPresentationSessionCallback {
}
