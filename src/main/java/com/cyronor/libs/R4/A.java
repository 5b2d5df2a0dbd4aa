package com.cyronor.libs.R4;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class A {

    private A() {
    }

    // A set of the elements in their order, without repeats
    public static Set G(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }
}
