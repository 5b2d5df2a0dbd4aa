package com.cyronor.libs.events;

/**
 * Where the player glue delivers its events.
 */
public interface EventSink {
}
