// Stand-in for the Beizi ad SDK's InitTraceModel (com.beizi.fusion.asnp.adn.ad.model.impl.trace); not the real library.
package com.beizi.fusion.asnp.adn.ad.model.impl.trace;

public class InitTraceModel {
}
