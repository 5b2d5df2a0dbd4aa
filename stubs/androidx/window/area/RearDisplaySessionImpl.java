// Stand-in for AndroidX Window's RearDisplaySessionImpl (androidx.window.area); not the real library.
package androidx.window.area;

public class RearDisplaySessionImpl {
}
