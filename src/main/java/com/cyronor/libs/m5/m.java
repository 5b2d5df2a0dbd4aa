package com.cyronor.libs.m5;

public final class m {

    private m() {
    }

    // Equal ignoring case; two nulls are equal, null and a string are not
    public static boolean Y(String first, String second) {
        if (first == null) {
            return second == null;
        }
        return first.equalsIgnoreCase(second);
    }
}
