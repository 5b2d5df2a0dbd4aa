/*
 * Read once when the class loads, so later changes in processor count are not seen.
 */
package com.cyronor.libs.coroutines;

public final class RuntimeSettings {
    // The number of processors the runtime may use
    public static final int value = Runtime.getRuntime().availableProcessors();

    private RuntimeSettings() {
    }
}
