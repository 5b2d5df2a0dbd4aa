/*
 * Copies map entries into a target HashMap for copyMap and drops every entry whose key is not a
 * String. A later entry with an equal key replaces the earlier value.
 */
package com.cyronor.libs.xinghe;

import java.util.HashMap;
import java.util.function.BiConsumer;

public final class MapPutConsumer implements BiConsumer {

    public final HashMap map;

    public MapPutConsumer(HashMap map) {
        this.map = map;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object key, Object value) {
        if (key instanceof String) {
            map.put((String) key, value);
        }
    }
}
