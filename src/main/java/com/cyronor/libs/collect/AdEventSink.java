package com.cyronor.libs.collect;

/**
 * Receives the ad playback state updates of a server-side ad insertion source.
 */
public interface AdEventSink {
}
