package com.cyronor.libs.coroutines;

/**
 * What a ResumeTask resumes once its deadline has passed.
 */
public interface EventLoop {
    void resumeOn(Scheduler loop);
}
