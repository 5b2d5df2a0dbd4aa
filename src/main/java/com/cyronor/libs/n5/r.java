package com.cyronor.libs.n5;

/**
 * A context element of the kind ValueConverter's default variant keeps.
 */
public interface r extends com.cyronor.libs.U4.g {
}
