// Stand-in for the Flutter embedding's DartExecutor (io.flutter.embedding.engine.dart); not the real library.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The engine's messenger. Channels keep their handlers here by name. There is no Dart: the host
 * side (example, tests) plays its part with callFromDart, listen and cancel, and
 * reads what native code sends in sentToDart.
 */
public final class DartExecutor implements BinaryMessenger {

    /** What native code sent to Dart: a method call, or a basic message (method null). */
    public static final class Sent {
        public final String channel;
        public final String method;
        public final Object arguments;
        public final MethodChannel.Result result;
        public final BasicMessageChannel.Reply reply;

        Sent(String channel, String method, Object arguments, MethodChannel.Result result, BasicMessageChannel.Reply reply) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
            this.result = result;
            this.reply = reply;
        }

        @Override
        public String toString() {
            return channel + (method != null ? " " + method : "") + " " + arguments;
        }
    }

    /** The answer a handler gives to one call from Dart. */
    public static final class Reply implements MethodChannel.Result {
        public volatile boolean done, notImplemented;
        public volatile Object value;
        public volatile String errorCode, errorMessage;
        public volatile Object errorDetails;
        private volatile boolean failed;
        private final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void success(Object result) {
            value = result;
            finish();
        }

        @Override
        public void error(String code, String message, Object details) {
            errorCode = code;
            errorMessage = message;
            errorDetails = details;
            failed = true;
            finish();
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            finish();
        }

        private void finish() {
            done = true;
            latch.countDown();
        }

        /** Waits up to millis for the answer; does not run any looper. Returns done. */
        public boolean await(long millis) {
            try {
                latch.await(millis, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return done;
        }

        @Override
        public String toString() {
            if (!done) {
                return "Reply(pending)";
            }
            if (notImplemented) {
                return "Reply(notImplemented)";
            }
            if (failed) {
                return "Reply(error " + errorCode + ": " + errorMessage + (errorDetails != null ? ", " + errorDetails : "") + ")";
            }
            return "Reply(success " + value + ")";
        }
    }

    /** What an event stream sent to its listener. */
    public static final class Events implements EventChannel.EventSink {
        public final List<Object> events = Collections.synchronizedList(new ArrayList<>());
        public final List<String> errors = Collections.synchronizedList(new ArrayList<>());
        public volatile boolean ended;

        @Override
        public void success(Object event) {
            // Events are still recorded after endOfStream; the real sink ignores them once the
            // stream has ended.
            events.add(event);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            errors.add(errorCode + ": " + errorMessage + (errorDetails != null ? ", " + errorDetails : ""));
        }

        @Override
        public void endOfStream() {
            ended = true;
        }

        @Override
        public String toString() {
            return "Events(" + events + (errors.isEmpty() ? "" : ", errors " + errors) + (ended ? ", ended" : "") + ")";
        }
    }

    /** Runs each call on one background thread. */
    private static final class BackgroundQueue implements TaskQueue {
        final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "flutter-background-queue");
            thread.setDaemon(true);
            return thread;
        });
    }

    private static final class Registration {
        final Object handler;
        final TaskQueue queue;

        Registration(Object handler, TaskQueue queue) {
            this.handler = handler;
            this.queue = queue;
        }

        void run(Runnable task) {
            if (queue instanceof BackgroundQueue) {
                ((BackgroundQueue) queue).executor.execute(task);
            } else {
                task.run();
            }
        }
    }

    private final Map<String, Registration> channels = new ConcurrentHashMap<>();
    public final List<Sent> sentToDart = Collections.synchronizedList(new ArrayList<>());

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public TaskQueue makeBackgroundTaskQueue() {
        return new BackgroundQueue();
    }

    @Override
    public void setChannelHandler(String channel, Object handler, TaskQueue taskQueue) {
        if (handler == null) {
            channels.remove(channel);
        } else {
            channels.put(channel, new Registration(handler, taskQueue));
        }
    }

    @Override
    public void send(String channel, String method, Object arguments, MethodChannel.Result callback) {
        // Arguments stay objects and nothing answers. The real messenger encodes them with the
        // channel's codec and passes Dart's reply to the callback, but here the callback runs only
        // if the host calls it.
        sentToDart.add(new Sent(channel, method, arguments, callback, null));
    }

    @Override
    public void send(String channel, Object message, BasicMessageChannel.Reply reply) {
        sentToDart.add(new Sent(channel, null, message, null, reply));
    }

    /** The calls and messages native code sent on one channel, oldest first. */
    public List<Sent> sent(String channel) {
        List<Sent> found = new ArrayList<>();
        synchronized (sentToDart) {
            for (Sent sent : sentToDart) {
                if (sent.channel.equals(channel)) {
                    found.add(sent);
                }
            }
        }
        return found;
    }

    /**
     * Host side: a method call from Dart. Runs the channel's handler on its queue, or on this
     * thread when it has none. No handler gives notImplemented; a handler that throws gives error
     * "error" with the exception as details.
     */
    public Reply callFromDart(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        Registration registration = channels.get(channel);
        if (registration == null || !(registration.handler instanceof MethodChannel.MethodCallHandler)) {
            reply.notImplemented();
            return reply;
        }
        MethodCall call = new MethodCall(method, arguments);
        // Without a task queue the handler runs on the calling thread; the real engine delivers
        // such calls on the platform thread.
        registration.run(() -> {
            try {
                ((MethodChannel.MethodCallHandler) registration.handler).onMethodCall(call, reply);
            } catch (RuntimeException e) {
                // The real MethodChannel also answers with code "error" and the message, but its
                // details are the stack trace text, not the exception.
                reply.error("error", e.getMessage(), e);
            }
        });
        return reply;
    }

    /**
     * Host side: Dart starts listening to an event stream. The handler's sink records into the
     * returned Events. A channel without a stream handler throws IllegalStateException.
     */
    public Events listen(String channel, Object arguments) {
        Events events = new Events();
        // Before a new listen, the real EventChannel cancels any active stream, and it answers
        // with an error when onListen throws. Here nothing is cancelled, and the exception reaches
        // the caller.
        streamHandler(channel).onListen(arguments, events);
        return events;
    }

    /** Host side: Dart stops listening to an event stream. */
    public void cancel(String channel, Object arguments) {
        // onCancel runs even with no active listener; the real EventChannel answers with an error
        // then and does not call the handler.
        streamHandler(channel).onCancel(arguments);
    }

    private EventChannel.StreamHandler streamHandler(String channel) {
        Registration registration = channels.get(channel);
        if (registration == null || !(registration.handler instanceof EventChannel.StreamHandler)) {
            throw new IllegalStateException("No stream handler on " + channel);
        }
        return (EventChannel.StreamHandler) registration.handler;
    }
}
