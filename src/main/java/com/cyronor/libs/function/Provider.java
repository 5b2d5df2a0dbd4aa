/*
 * Single-method source that hands out an untyped value on every call.
 */
package com.cyronor.libs.function;

/**
 * Supplies a value on each call.
 */
public interface Provider {
    Object get();
}
