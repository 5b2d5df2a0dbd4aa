// Stand-in for the Flutter embedding's StandardMethodCodec (io.flutter.plugin.common); not the real library.
package io.flutter.plugin.common;

/** The standard method codec marker. */
public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private StandardMethodCodec() {
    }
}
