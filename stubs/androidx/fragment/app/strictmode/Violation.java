// Stand-in for AndroidX Fragment's strict mode Violation (androidx.fragment.app.strictmode); not the real library.
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
}
