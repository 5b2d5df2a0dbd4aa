/*
 * Callback resumed against the EventLoop it is handed.
 */
package com.cyronor.libs.coroutines;

/**
 * What a ResumeTask resumes once its deadline has passed.
 */
public interface Resumable {
    void resumeOn(EventLoop loop);
}
