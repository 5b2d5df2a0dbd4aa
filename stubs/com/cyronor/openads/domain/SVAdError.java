// Stand-in for the Xinghe ad SDK's error (com.cyronor.openads.domain); not the real library.
package com.cyronor.openads.domain;

public class SVAdError {
    public final String code;

    public SVAdError(String code) {
        this.code = code;
    }
}
