// Stand-in for the Beizi ad SDK's class re (com.beizi.fusion); not the real library.
package com.beizi.fusion;

public class re {

    public static class a {
    }
}
