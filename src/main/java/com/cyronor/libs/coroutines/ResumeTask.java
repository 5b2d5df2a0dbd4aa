package com.cyronor.libs.coroutines;

public final class ResumeTask extends DelayedTask {
    public final EventLoop loop;
    public final Resumable continuation;

    /**
     * Starts with no heap position (-1). nanos is the deadline used for ordering.
     */
    public ResumeTask(EventLoop loop, long nanos, Resumable continuation) {
        this.loop = loop;
        this.nanos = nanos;
        this.index = -1;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        // When the task is due, the continuation resumes on the given loop.
        this.continuation.resumeOn(this.loop);
    }

    @Override
    public final String toString() {
        return super.toString() + this.continuation;
    }
}
