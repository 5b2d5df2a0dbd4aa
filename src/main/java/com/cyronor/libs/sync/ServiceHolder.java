/*
 * One-method interface through which a holder gives up a service it locked.
 */
package com.cyronor.libs.sync;

/**
 * A lock around a service; release lets the next waiter in. A null owner releases whoever holds it.
 */
public interface ServiceHolder {
    void release(Object owner);
}
