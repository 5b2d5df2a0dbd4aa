// Stand-in for the Flutter embedding's EventChannel (io.flutter.plugin.common); not the real library.
package io.flutter.plugin.common;

/** A named event stream, registered in its messenger by name. */
public final class EventChannel {

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** A null handler unregisters the channel. */
    public void setStreamHandler(StreamHandler handler) {
        messenger.setChannelHandler(name, handler, null);
    }
}
