/*
 * Singleton with no state: INSTANCE is created when the class loads, and the constructor is
 * private.
 */
package com.cyronor.libs.scheduling;

/**
 * The default dispatcher, one for the whole process.
 */
public final class DefaultDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    private DefaultDispatcher() {
    }
}
