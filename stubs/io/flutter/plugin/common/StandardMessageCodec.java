// Stand-in for the Flutter embedding's StandardMessageCodec (io.flutter.plugin.common); not the real library.
package io.flutter.plugin.common;

/** The standard message codec marker. */
public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    public StandardMessageCodec() {
    }
}
