// Stand-in for AndroidX Core's ContentInfoCompat (androidx.core.view); not the real library.
package androidx.core.view;

public class ContentInfoCompat {
}
