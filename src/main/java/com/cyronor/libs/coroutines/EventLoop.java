/*
 * Holds the completion flag; completedUpdater changes it atomically without a lock, which requires
 * the field to be a volatile int.
 */
package com.cyronor.libs.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * An event loop that runs delayed tasks. Once it has completed (isCompleted is 1), no task can be
 * added to its heap any more.
 */
public class EventLoop {
    public static final AtomicIntegerFieldUpdater<EventLoop> completedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EventLoop.class, "isCompleted");

    private volatile int isCompleted;
}
