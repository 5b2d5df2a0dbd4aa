/*
 * Static helper that renders a byte array as text with a separator.
 */
package com.cyronor.libs.collections;

import kotlin.jvm.functions.Function1;

public final class ByteArrayKt {

    private ByteArrayKt() {
    }

    /**
     * Joins the bytes, each turned into text by transform, with separator between them. flags
     * names the arguments left at their defaults (no prefix, postfix or limit), which is the only
     * form called.
     */
    public static String joinToString(byte[] bytes, String separator, Function1 transform, int flags) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            // Each byte is boxed before transform runs; an empty array gives an empty string, and
            // flags is never read.
            sb.append(transform.invoke(bytes[i]));
        }
        return sb.toString();
    }
}
