// Stand-in for the WindMill mediation SDK's error codes (com.quatatix.vivatb); not the real library.
package com.quatatix.vivatb;

public enum WindMillError {
    ERROR_AD_ADAPTER_LOAD(1),
    ERROR_AD_ADAPTER_PLAY(2);

    private final int errorCode;

    WindMillError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
