package com.cyronor.libs.collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The shared empty map.
 */
public final class EmptyMapHolder extends AbstractMap {
    public static final EmptyMapHolder INSTANCE = new EmptyMapHolder();

    private EmptyMapHolder() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
