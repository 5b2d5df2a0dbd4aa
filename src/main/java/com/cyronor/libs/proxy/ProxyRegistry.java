/*
 * Process-wide holder of one proxy setting. getInstance always returns the same object, and the
 * field is volatile, so a value set on one thread is seen by others.
 */
package com.cyronor.libs.proxy;

import java.net.Proxy;

/**
 * The proxy that outgoing requests of the app go through; null means a direct connection.
 */
public final class ProxyRegistry {
    private static final ProxyRegistry instance = new ProxyRegistry();

    public volatile Proxy proxyManager;

    private ProxyRegistry() {
    }

    public static ProxyRegistry getInstance() {
        return instance;
    }
}
