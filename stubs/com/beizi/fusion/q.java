// Stand-in for the Beizi ad SDK class q (only what this app's glue calls); not the real SDK.
package com.beizi.fusion;

public class q {
    public static <R> R b(Object p0, Object p1, Object p2) { return null; }
    public static <R> R c(Object p0, Object p1, Object p2) { return null; }
}
