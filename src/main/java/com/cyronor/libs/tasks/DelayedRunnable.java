package com.cyronor.libs.tasks;

/**
 * A runnable posted with a delay, which its owner removes again when the work fails.
 */
public interface DelayedRunnable extends Runnable {
}
