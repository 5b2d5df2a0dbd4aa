/*
 * Static helpers for the parts of a double, plus a warning logger tagged EventReporter.
 */
package com.cyronor.libs.numeric;

import android.util.Log;

import com.cyronor.libs.helpers.CallHelpers;

public final class MathUtils {

    private MathUtils() {
    }

    // Neither infinite nor NaN
    public static boolean isFinite(double x) {
        // getExponent returns MAX_EXPONENT + 1 only for infinities and NaN, so any value at or
        // below MAX_EXPONENT is finite.
        return Math.getExponent(x) <= Double.MAX_EXPONENT;
    }

    /**
     * The 53-bit significand of a finite value: the stored fraction with the implicit leading
     * bit, or for a subnormal the fraction shifted to the same scale.
     */
    public static long getSignificand(double x) {
        CallHelpers.checkArgument("not a normal value", isFinite(x));
        long bits = Double.doubleToRawLongBits(x) & 0xfffffffffffffL;
        // Subnormals report MIN_EXPONENT - 1, and their fraction is doubled; for example,
        // Double.MIN_VALUE (fraction 1) yields 2.
        if (Math.getExponent(x) == Double.MIN_EXPONENT - 1) {
            return bits << 1;
        }
        return bits | 0x10000000000000L;
    }

    // Failures of the background reporting are only logged
    public static void logError(Throwable th) {
        Log.w("EventReporter", "report failed", th);
    }
}
