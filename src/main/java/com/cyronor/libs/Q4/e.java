package com.cyronor.libs.Q4;

/**
 * A pair of values.
 */
public final class e {
    public final Object first;
    public final Object second;

    public e(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
