// Stand-in for AndroidX Core's ViewCompat (androidx.core.view); not the real library.
package androidx.core.view;

public class ViewCompat {

    public static ContentInfoCompat a(ContentInfoCompat content) {
        return content;
    }
}
