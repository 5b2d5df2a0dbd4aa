package com.cyronor.libs.events;

/**
 * An event the player glue builds and hands on.
 */
public interface Event {
}
