package com.cyronor.libs.coroutines;

public final class ResumeTask extends DelayedTask {
    public final Scheduler loop;
    public final EventLoop dispatcher;

    /**
     * Starts with no heap position (-1). nanos is the deadline used for ordering.
     */
    public ResumeTask(Scheduler loop, long nanos, EventLoop dispatcher) {
        this.loop = loop;
        this.nanos = nanos;
        this.index = -1;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        // When the task is due, the dispatcher resumes on the given loop.
        this.dispatcher.resumeOn(this.loop);
    }

    @Override
    public final String toString() {
        return super.toString() + this.dispatcher;
    }
}
