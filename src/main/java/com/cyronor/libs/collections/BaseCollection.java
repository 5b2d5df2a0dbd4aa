package com.cyronor.libs.collections;

import java.util.AbstractCollection;

/**
 * Base of the read-only collections of the library glue.
 */
public abstract class BaseCollection extends AbstractCollection {
}
