// Stand-in for the Beizi ad SDK class ScopeArcView (only what this app's glue calls); not the real SDK.
package com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.prefab;

public class ScopeArcView {
    public static <R> R b(Object p0) { return null; }
}
