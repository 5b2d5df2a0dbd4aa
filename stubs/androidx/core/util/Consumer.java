// Stand-in for AndroidX Core's Consumer (androidx.core.util); not the real library.
package androidx.core.util;

public interface Consumer<T> {

    void accept(T value);
}
