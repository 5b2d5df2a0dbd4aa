// Stand-in for the Flutter embedding's MessageCodec (io.flutter.plugin.common); not the real library.
package io.flutter.plugin.common;

/** Names a message codec; the stand-in passes messages as objects and encodes nothing. */
public interface MessageCodec<T> {
}
