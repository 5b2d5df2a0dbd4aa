/*
 * Immutable pair holding a field's name in first and its value in second.
 */
package com.cyronor.libs.core;

/**
 * One named value of an event or status map.
 */
public final class EventField {
    public final Object first;
    public final Object second;

    public EventField(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
