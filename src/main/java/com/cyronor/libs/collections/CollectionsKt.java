package com.cyronor.libs.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionsKt {

    private CollectionsKt() {
    }

    // A copy of the elements, so the source can change while the copy is walked
    public static List toList(Collection collection) {
        return new ArrayList(collection);
    }
}
