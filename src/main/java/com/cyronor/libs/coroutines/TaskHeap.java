/*
 * Heap of delayed tasks plus lastNanos, the time floor tryAddTo maintains.
 */
package com.cyronor.libs.coroutines;

import com.cyronor.libs.heap.ConcurrentHeap;

public final class TaskHeap extends ConcurrentHeap {
    public long lastNanos;
}
