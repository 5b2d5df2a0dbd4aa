// Stand-in for AndroidX Core's Supplier (androidx.core.util); not the real library.
package androidx.core.util;

public interface Supplier<T> {

    T get();
}
