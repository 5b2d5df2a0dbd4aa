package com.cyronor.libs.coroutines;

/**
 * A context element of the kind ValueConverter's default variant keeps.
 */
public interface KeptElement extends ContextElement {
}
