package com.cyronor.libs.coroutines;

/**
 * The job a LifecycleController cancels when its lifecycle is destroyed.
 */
public interface LifecycleHandler {
}
