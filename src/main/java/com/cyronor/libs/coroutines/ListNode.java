package com.cyronor.libs.coroutines;

/**
 * The list of handlers a job state holds.
 */
public class ListNode {
}
