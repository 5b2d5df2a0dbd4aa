package com.cyronor.libs.internal;

/**
 * Null checks and equality used by the generated code of the app.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    // A value the code relies on is null
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    // A platform call returned null where a value was expected; expression names the call
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    // A null argument was passed for a parameter that must not be null
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    // Short names of the two checks, as the library glue calls them
    public static void d(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }
}
