// Stand-in for the Beizi ad SDK's class q (com.beizi.fusion); not the real library.
package com.beizi.fusion;

import com.beizi.fusion.asnp.adn.ad.model.impl.trace.AdTraceModel;
import com.beizi.fusion.asnp.adn.ad.model.impl.trace.InitTraceModel;

public class q {

    public static void b(q tracer, u7 source, InitTraceModel model) {
    }

    public static void c(q tracer, u7 source, AdTraceModel model) {
    }
}
