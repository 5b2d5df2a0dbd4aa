// Stand-in for the Beizi ad SDK's ScopeArcView (com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.prefab); not the real library.
package com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.prefab;

public class ScopeArcView {

    public static void b(ScopeArcView view) {
    }
}
