/*
 * Single-method mapping from one untyped value to another untyped value.
 */
package com.cyronor.libs.function;

/**
 * Maps one value to another.
 */
public interface Callback {
    Object apply(Object obj);
}
