package com.cyronor.libs.m5;

import com.cyronor.libs.text.StringUtils;

public final class e {

    private e() {
    }

    // The text without leading and trailing whitespace
    public static CharSequence s0(CharSequence text) {
        return StringUtils.trim(text);
    }

    // True for empty or whitespace-only text
    public static boolean k0(CharSequence text) {
        return StringUtils.isBlank(text);
    }
}
