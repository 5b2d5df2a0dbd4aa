// Stand-in for the AndroidX library class OnBackPressedDispatcher (only what this app's glue calls); not the real library.
package androidx.activity;

public class OnBackPressedDispatcher {
}
