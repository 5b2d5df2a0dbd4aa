package com.cyronor.libs.R4;

import java.util.ArrayList;
import java.util.List;

public final class l {

    private l() {
    }

    // A list of the elements in their order
    public static List i0(Iterable iterable) {
        ArrayList list = new ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }
}
