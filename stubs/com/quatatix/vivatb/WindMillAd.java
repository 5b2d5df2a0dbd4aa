// Stand-in for the WindMill mediation SDK's WindMillAd (com.quatatix.vivatb); not the real library.
package com.quatatix.vivatb;

public class WindMillAd {
    public interface WindMillAdInitListener {
        void onInitSuccess();

        void onInitFailed(int code, String message);
    }
}
