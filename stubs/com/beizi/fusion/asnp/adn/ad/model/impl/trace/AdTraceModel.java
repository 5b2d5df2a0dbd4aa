// Stand-in for the Beizi ad SDK class AdTraceModel (only what this app's glue calls); not the real SDK.
package com.beizi.fusion.asnp.adn.ad.model.impl.trace;

public class AdTraceModel {
}
