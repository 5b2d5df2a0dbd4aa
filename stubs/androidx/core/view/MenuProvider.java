// Stand-in for AndroidX Core's MenuProvider (androidx.core.view); not the real library.
package androidx.core.view;

public interface MenuProvider {
}
