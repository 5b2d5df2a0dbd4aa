// Stand-in for the Beizi ad SDK's class u7 (com.beizi.fusion); not the real library.
package com.beizi.fusion;

public class u7 {
}
