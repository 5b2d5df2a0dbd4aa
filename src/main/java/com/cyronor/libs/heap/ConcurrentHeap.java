/*
 * Keeps delayed tasks in an array-backed binary min-heap, so the earliest deadline always sits in
 * items[0]. add appends at the end and sifts the task up. removeAt fills the gap with the last
 * task and sifts it whichever way it needs to go. Every swap rewrites both tasks' index fields, so
 * each task always knows its slot, and setHeap records which heap holds it. Both add and removeAt
 * are synchronized on the heap itself.
 */
package com.cyronor.libs.heap;

import com.cyronor.libs.coroutines.DelayedTask;
import com.cyronor.libs.coroutines.TaskHeap;

import java.util.Arrays;

/**
 * A binary min-heap of delayed tasks ordered by deadline. Each task keeps its position in index
 * and the heap it belongs to, so it can be removed from the middle. Callers lock the heap.
 */
public abstract class ConcurrentHeap {
    // items[0] is the earliest task; slots from size on are null
    public DelayedTask[] items;
    public int size;

    public final synchronized void add(DelayedTask task) {
        task.setHeap((TaskHeap) this);
        DelayedTask[] array = items;
        // First use allocates four slots, and a full array doubles, so capacity goes 4, 8, 16.
        if (array == null) {
            array = new DelayedTask[4];
            items = array;
        } else if (size >= array.length) {
            array = Arrays.copyOf(array, size * 2);
            items = array;
        }
        int i = size++;
        array[i] = task;
        task.index = i;
        siftUp(i);
    }

    // Removes and returns the task at position i; the last task fills the gap
    public final synchronized DelayedTask removeAt(int i) {
        DelayedTask[] array = items;
        DelayedTask removed = array[i];
        size--;
        // If the removed slot was the last one, nothing moves. Otherwise the last task is swapped
        // in and compared with its parent: smaller means sift up, else sift down.
        if (i < size) {
            swap(i, size);
            int parent = (i - 1) / 2;
            if (i > 0 && array[i].compareTo(array[parent]) < 0) {
                siftUp(i);
            } else {
                siftDown(i);
            }
        }
        array[size] = null;
        removed.setHeap(null);
        removed.index = -1;
        return removed;
    }

    private void siftUp(int i) {
        while (i > 0) {
            int parent = (i - 1) / 2;
            if (items[parent].compareTo(items[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    private void siftDown(int i) {
        while (true) {
            int child = 2 * i + 1;
            if (child >= size) {
                return;
            }
            // The smaller child is picked, with ties going to the left one, so a parent larger
            // than either child moves down toward the lesser child.
            if (child + 1 < size && items[child + 1].compareTo(items[child]) < 0) {
                child++;
            }
            if (items[i].compareTo(items[child]) <= 0) {
                return;
            }
            swap(i, child);
            i = child;
        }
    }

    private void swap(int i, int j) {
        DelayedTask[] array = items;
        DelayedTask a = array[j];
        DelayedTask b = array[i];
        array[i] = a;
        array[j] = b;
        a.index = i;
        b.index = j;
    }
}
