// Stand-in for the AndroidX library class WindowInsetsCompat (only what this app's glue calls); not the real library.
package androidx.core.view;

public class WindowInsetsCompat {
}
