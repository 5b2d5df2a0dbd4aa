/*
 * Read-only view of a job's activity flag and handler list.
 */
package com.cyronor.libs.coroutines;

/**
 * The state of a job: whether it is active, and the list of its handlers (null when it has none).
 */
public interface JobState {
    ListNode getList();

    boolean isActive();
}
