/*
 * A callback given the throwable when an operation run elsewhere fails.
 */
package com.cyronor.libs.async;

/**
 * Told about a failure of an operation that runs elsewhere.
 */
public interface FailureHandler {
    void onFailure(Throwable throwable);
}
