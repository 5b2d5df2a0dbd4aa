// Stand-in for the Beizi ad SDK class ScopeTextView (only what this app's glue calls); not the real SDK.
package com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.render;

public class ScopeTextView {
    public static <R> R a(Object p0, Object p1, Object p2) { return null; }
    public static <R> R b(Object p0, Object p1) { return null; }
}
