// Stand-in for the AndroidX library class ContentInfoCompat (only what this app's glue calls); not the real library.
package androidx.core.view;

public class ContentInfoCompat {
}
