// Stand-in for the Flutter embedding's BasicMessageChannel (io.flutter.plugin.common); not the real library.
package io.flutter.plugin.common;

/** A named channel of plain messages, registered in its messenger by name. */
public final class BasicMessageChannel<T> {

    public interface Reply<T> {
        void reply(T reply);
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    private final BinaryMessenger messenger;
    private final String name;

    /**
     * The codec is dropped, unlike Flutter's channel, which encodes messages with it.
     */
    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
    }

    /** A null handler unregisters the channel. */
    public void setMessageHandler(MessageHandler<T> handler) {
        messenger.setChannelHandler(name, handler, null);
    }

    public void send(T message) {
        send(message, null);
    }

    public void send(T message, Reply<T> callback) {
        messenger.send(name, message, callback);
    }
}
