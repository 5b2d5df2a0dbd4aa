/*
 * Holder of unique sentinel objects compared by identity.
 */
package com.cyronor.libs.coroutines;

public final class Symbols {
    // Marks a delayed task that was disposed and can never join a heap again
    public static final Object DISPOSED = new Object();

    private Symbols() {
    }
}
