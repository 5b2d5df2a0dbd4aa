/*
 * Turns an array of EventField pairs into an insertion-ordered map.
 */
package com.cyronor.libs.collections;

import com.cyronor.libs.core.EventField;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {

    private MapUtils() {
    }

    // Builds a map of the fields in their order; a later field with the same name wins
    public static Map mapOf(EventField[] fields) {
        LinkedHashMap map = new LinkedHashMap(fields.length);
        for (EventField field : fields) {
            // A repeated name keeps the position of its first occurrence in the LinkedHashMap.
            map.put(field.first, field.second);
        }
        return map;
    }
}
