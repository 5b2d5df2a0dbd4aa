// Stand-in for the SDK class PayloadDispatcher (only what this app's glue calls); not the real SDK.
package com.byazt.ng;

public class PayloadDispatcher {
    public static <R> R dispatch(Object p0) { return null; }
}
