// Stand-in for the Flutter embedding's MethodCodec (io.flutter.plugin.common); not the real library.
package io.flutter.plugin.common;

/** Names a method codec; the stand-in passes calls as objects and encodes nothing. */
public interface MethodCodec {
}
