// Stand-in for the WindMill mediation SDK's bid helper (com.quatatix.vivatb.base); not the real library.
package com.quatatix.vivatb.base;

public class WMBidUtil {
    /** Reads the value's text as a whole number; anything else throws NumberFormatException. */
    public static long parseLong(Object value) {
        return Long.parseLong(String.valueOf(value));
    }
}
