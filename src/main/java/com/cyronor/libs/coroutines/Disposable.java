/*
 * Single-method contract for releasing something; DelayedTask implements it.
 */
package com.cyronor.libs.coroutines;

public interface Disposable {
    void dispose();
}
