/*
 * Small string helpers for building hash codes and appending to a builder.
 */
package com.cyronor.libs.text;

public final class StringHelper {

    private StringHelper() {
    }

    // One step of a hash code: adds the string's hash (0 for null) and multiplies by factor
    public static int combineHash(int hash, int factor, String str) {
        // For example, hash 1, factor 31 and "a" (hash 97) give (1 + 97) * 31 = 3038; overflow
        // wraps as int arithmetic does.
        return (hash + (str == null ? 0 : str.hashCode())) * factor;
    }

    // Appends value and suffix and returns the whole text
    public static String appendTail(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
