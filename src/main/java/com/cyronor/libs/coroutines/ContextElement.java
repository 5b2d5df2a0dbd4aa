package com.cyronor.libs.coroutines;

/**
 * An element of a context; ValueConverter's default variant picks the KeptElement ones.
 */
public interface ContextElement {
}
