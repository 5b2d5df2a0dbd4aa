package com.cyronor.libs.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * An event loop that runs delayed tasks. Once it has completed (isCompleted is 1), no task can be
 * added to its heap any more.
 */
public class Scheduler {
    public static final AtomicIntegerFieldUpdater<Scheduler> completedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(Scheduler.class, "isCompleted");

    private volatile int isCompleted;
}
