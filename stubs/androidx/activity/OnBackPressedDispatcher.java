// Stand-in for AndroidX Activity's OnBackPressedDispatcher (androidx.activity); not the real library.
package androidx.activity;

public class OnBackPressedDispatcher {
}
