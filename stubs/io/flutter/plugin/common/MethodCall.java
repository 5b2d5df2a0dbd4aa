// Stand-in for the Flutter embedding's MethodCall (io.flutter.plugin.common); not the real library.
package io.flutter.plugin.common;

import java.util.Map;

/** A method call that arrives on a MethodChannel: a method name and its arguments. */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * Reads one entry of a Map argument. Null arguments or a missing key give null; arguments
     * that are not a Map throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        // A JSONObject also throws here; Flutter's MethodCall reads the key from one.
        throw new ClassCastException("arguments are not a Map: " + arguments.getClass().getName());
    }

    @Override
    public String toString() {
        return method + "(" + arguments + ")";
    }
}
