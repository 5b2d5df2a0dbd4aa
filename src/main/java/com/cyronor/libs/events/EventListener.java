/*
 * One-method interface that turns any value into the Event to deliver.
 */
package com.cyronor.libs.events;

/**
 * Turns a value into the event to deliver.
 */
public interface EventListener {
    Event apply(Object obj);
}
