/*
 * A task due at a nanosecond time, kept in a TaskHeap ordered by that time. tryAddTo takes the
 * task lock and then the heap lock, and dispose takes them in the same order to remove the task.
 * Once disposed, the task can no longer be added or given a heap.
 */
package com.cyronor.libs.coroutines;

import com.cyronor.libs.heap.ConcurrentHeap;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {
    public long nanos;
    /**
     * Slot in the heap's array that dispose uses to remove the task in place.
     */
    public int index;

    private volatile Object _heap;

    /**
     * Returns 0 when the task was added to the heap, 1 when the event loop has completed
     * and 2 when this task is already disposed.
     */
    public final int tryAddTo(long now, TaskHeap heap, EventLoop eventLoop) {
        synchronized (this) {
            if (_heap == Symbols.DISPOSED) {
                return 2;
            }
            synchronized (heap) {
                DelayedTask[] items = heap.items;
                DelayedTask first;
                if (items != null) {
                    first = items[0];
                } else {
                    first = null;
                }
                if (EventLoop.completedUpdater.get(eventLoop) != 0) {
                    return 1;
                }
                if (first == null) {
                    heap.lastNanos = now;
                } else {
                    long deadline = first.nanos;
                    // Times are compared by subtraction, which survives long overflow. Example:
                    // lastNanos 100, first deadline 90, now 120: now drops to 90, and lastNanos
                    // stays 100 because it only moves forward.
                    if (deadline - now < 0L) {
                        now = deadline;
                    }
                    if (now - heap.lastNanos > 0L) {
                        heap.lastNanos = now;
                    }
                }
                // Continuing the example, a task at 95 is raised to 100, so it cannot sort before
                // time the heap already passed.
                if (this.nanos - heap.lastNanos < 0L) {
                    this.nanos = heap.lastNanos;
                }
                heap.add(this);
                return 0;
            }
        }
    }

    public final void setHeap(TaskHeap delayed) {
        if (_heap == Symbols.DISPOSED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this._heap = delayed;
    }

    @Override
    public final int compareTo(Object o) {
        DelayedTask other = (DelayedTask) o;
        long d = this.nanos - other.nanos;
        if (d > 0L) {
            return 1;
        }
        if (d < 0L) {
            return -1;
        }
        return 0;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object heap = _heap;
            // A second dispose call returns here and changes nothing.
            if (heap == Symbols.DISPOSED) {
                return;
            }
            if (heap instanceof TaskHeap) {
                TaskHeap delayed = (TaskHeap) heap;
                synchronized (delayed) {
                    if (_heap instanceof ConcurrentHeap) {
                        delayed.removeAt(index);
                    }
                }
            }
            _heap = Symbols.DISPOSED;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanos + "]";
    }
}
