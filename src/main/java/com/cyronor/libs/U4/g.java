package com.cyronor.libs.U4;

/**
 * An element of a context; ValueConverter's default variant picks the n5.r ones.
 */
public interface g {
}
