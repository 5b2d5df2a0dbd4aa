package com.cyronor.libs.R4;

import java.util.LinkedHashMap;
import java.util.Map;

public final class z {

    private z() {
    }

    // A map of the pairs in their order; a later pair with the same key wins
    public static Map J(com.cyronor.libs.Q4.e[] pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length);
        for (com.cyronor.libs.Q4.e pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    // A mutable copy of the map, in its order
    public static LinkedHashMap N(Map map) {
        return new LinkedHashMap(map);
    }
}
