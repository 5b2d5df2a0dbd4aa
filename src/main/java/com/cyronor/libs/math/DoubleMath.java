/*
 * Floating-point helpers that read the binary exponent and significand of a double: an
 * exact-integer test, a power-of-two test and a base-2 logarithm rounded to an int. log2 calls
 * itself once for subnormal inputs after scaling them into the normal range.
 */
package com.cyronor.libs.math;

import com.cyronor.libs.helpers.CallHelpers;
import com.cyronor.libs.numeric.MathUtils;

import java.math.RoundingMode;

public abstract class DoubleMath {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0d);
    }

    public static boolean isMathematicalInteger(double x) {
        // Zero passes directly; otherwise 52 minus the significand's trailing zero count gives the
        // fraction bits in use, which must not exceed the unbiased exponent.
        return MathUtils.isFinite(x) && (x == 0.0d || 52 - Long.numberOfTrailingZeros(MathUtils.getSignificand(x)) <= Math.getExponent(x));
    }

    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0d) {
            if (MathUtils.isFinite(x)) {
                long bits = MathUtils.getSignificand(x);
                // A power of two has exactly one set bit in its significand, so clearing the
                // lowest set bit leaves zero.
                return (bits & (bits - 1)) == 0;
            }
            return false;
        }
        return false;
    }

    public static int log2(double x) {
        // The mode is fixed to CEILING, so the result is the smallest n with 2^n >= x: for 5.0
        // exponent 2 is raised to 3, for 8.0 it stays 3.
        RoundingMode mode = RoundingMode.CEILING;
        boolean z = x > 0.0d;
        CallHelpers.checkArgument("x must be positive and finite", z && MathUtils.isFinite(x));
        int exponent = Math.getExponent(x);
        // Math.getExponent returns Double.MIN_EXPONENT minus one for subnormals, so only normal
        // values take this branch.
        if (Math.getExponent(x) >= Double.MIN_EXPONENT) {
            boolean logX = false;
            switch (mode) {
                case UNNECESSARY:
                    if (!isPowerOfTwo(x)) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    break;
                case FLOOR:
                    break;
                case CEILING:
                    logX = !isPowerOfTwo(x);
                    break;
                case DOWN:
                    logX = (exponent < 0) & (!isPowerOfTwo(x));
                    break;
                case UP:
                    logX = (exponent >= 0) & (!isPowerOfTwo(x));
                    break;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN:
                    // Mantissa of x scaled into [1, 2)
                    double xScaled = Double.longBitsToDouble(Double.doubleToRawLongBits(x)
                            & 0xfffffffffffffL | 0x3ff0000000000000L);
                    // Squaring compares the mantissa with the square root of two, the midpoint on
                    // a log scale, without taking a root.
                    logX = (xScaled * xScaled) > 2.0d;
                    break;
                default:
                    throw new AssertionError();
            }
            return logX ? exponent + 1 : exponent;
        }
        // Subnormal input: scale up by 2^52 and correct the result
        return log2(x * 4.503599627370496E15d) - 52;
    }
}
