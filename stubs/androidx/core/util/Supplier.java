// Stand-in for the AndroidX library class Supplier (only what this app's glue calls); not the real library.
package androidx.core.util;

public interface Supplier {
    Object get();
}
