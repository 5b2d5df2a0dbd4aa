// Stand-in for the Flutter embedding's BinaryMessenger (io.flutter.plugin.common); not the real library.
package io.flutter.plugin.common;

/**
 * Carries channel traffic between native code and the host side. There is no codec: handlers,
 * arguments and replies are kept as plain objects.
 */
public interface BinaryMessenger {

    /** A queue that channel handlers can be run on instead of the calling thread. */
    interface TaskQueue {
    }

    TaskQueue makeBackgroundTaskQueue();

    /**
     * Keeps a channel's handler (a MethodCallHandler, StreamHandler or MessageHandler) under the
     * channel name, with the queue its calls run on (null: the calling thread). A null handler
     * removes the channel.
     */
    void setChannelHandler(String channel, Object handler, TaskQueue taskQueue);

    /** A method call from native code to Dart; callback may be null. */
    void send(String channel, String method, Object arguments, MethodChannel.Result callback);

    /** A message from native code to Dart on a basic message channel; reply may be null. */
    void send(String channel, Object message, BasicMessageChannel.Reply reply);
}
