// Stand-in for the WindMill mediation SDK's adapter error (com.quatatix.vivatb.base); not the real library.
package com.quatatix.vivatb.base;

public class WMAdapterError {
    public final int code;
    public final String message;

    public WMAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
