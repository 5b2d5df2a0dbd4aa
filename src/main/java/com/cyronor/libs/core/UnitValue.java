package com.cyronor.libs.core;

/**
 * The single value returned by functions that have no result of their own.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    // The same value under the short name the library glue uses
    public static final UnitValue a = INSTANCE;

    private UnitValue() {
    }
}
