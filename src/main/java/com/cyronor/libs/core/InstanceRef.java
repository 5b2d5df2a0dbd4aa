package com.cyronor.libs.core;

/**
 * A value the webview glue hands to its reply callbacks.
 */
public final class InstanceRef {
}
