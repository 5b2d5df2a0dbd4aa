// Stand-in for the Beizi ad SDK's ScopeTextView (com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.render); not the real library.
package com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.render;

import com.beizi.fusion.re;

public class ScopeTextView {

    public static void a(ScopeTextView view, String first, String second) {
    }

    public static void b(ScopeTextView view, re.a item) {
    }
}
