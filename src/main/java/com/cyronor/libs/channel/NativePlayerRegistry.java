/*
 * Shared static map from view id to the NativePlayerView created for it; dispose removes only a
 * matching entry.
 */
package com.cyronor.libs.channel;

import java.util.concurrent.ConcurrentHashMap;

public abstract class NativePlayerRegistry {
    /**
     * Maps each Flutter view id to its view. Safe for concurrent access.
     */
    public static final ConcurrentHashMap<Integer, NativePlayerView> registry = new ConcurrentHashMap<>();
}
