// Stand-in for the Beizi ad SDK class u7 (only what this app's glue calls); not the real SDK.
package com.beizi.fusion;

public class u7 {
}
