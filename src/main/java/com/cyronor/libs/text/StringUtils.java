/*
 * Whitespace helpers over any CharSequence; both decide whitespace with Character.isWhitespace.
 */
package com.cyronor.libs.text;

public final class StringUtils {

    private StringUtils() {
    }

    // The text without leading and trailing whitespace
    public static CharSequence trim(CharSequence text) {
        // Two indices close in from both ends; for example, "  ab " keeps indices 2 to 4 and
        // yields "ab". All-whitespace text ends with start equal to end and gives an empty
        // sequence. A null text throws on the length call.
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    // True for null, empty or whitespace-only text
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
