package com.cyronor.libs.text;

public final class StringHelper {

    private StringHelper() {
    }

    // One step of a hash code: adds the string's hash (0 for null) and multiplies by factor
    public static int combineHash(int hash, int factor, String str) {
        return (hash + (str == null ? 0 : str.hashCode())) * factor;
    }

    // The same step under the names other classes call it by
    public static int hashStep(int hash, int factor, String str) {
        return combineHash(hash, factor, str);
    }

    public static int mixHash(int hash, int factor, String str) {
        return combineHash(hash, factor, str);
    }

    // Appends value and suffix and returns the whole text
    public static String appendTail(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendWithSuffix(char suffix, String value, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // A builder that already holds first and second
    public static StringBuilder builder(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }
}
