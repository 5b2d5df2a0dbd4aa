// Stand-in for the Flutter embedding's KeyEventChannel (io.flutter.embedding.engine.systemchannels); not the real library.
package io.flutter.embedding.engine.systemchannels;

/** Key events sent to the framework; only the reply path is used. */
public final class KeyEventChannel {

    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }

    private KeyEventChannel() {
    }

    /** Hands the framework's reply to the handler: the event counts as handled only for Boolean.TRUE. */
    public static void a(EventResponseHandler handler, Object reply) {
        handler.onFrameworkResponse(Boolean.TRUE.equals(reply));
    }
}
