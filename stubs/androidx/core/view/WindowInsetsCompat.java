// Stand-in for AndroidX Core's WindowInsetsCompat (androidx.core.view); not the real library.
package androidx.core.view;

public class WindowInsetsCompat {
}
