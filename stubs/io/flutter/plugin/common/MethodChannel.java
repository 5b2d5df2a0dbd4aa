// Stand-in for the Flutter embedding's MethodChannel (io.flutter.plugin.common); not the real library.
package io.flutter.plugin.common;

/** A named channel of method calls, registered in its messenger by name. */
public class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final BinaryMessenger.TaskQueue taskQueue;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE, null);
    }

    /**
     * The codec is dropped, unlike Flutter's channel, which encodes calls and results with it.
     */
    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec, BinaryMessenger.TaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.taskQueue = taskQueue;
    }

    /** A null handler unregisters the channel. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setChannelHandler(name, handler, handler == null ? null : taskQueue);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, method, arguments, callback);
    }
}
