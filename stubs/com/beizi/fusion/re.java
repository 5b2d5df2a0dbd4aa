// Stand-in for the Beizi ad SDK class re (only what this app's glue calls); not the real SDK.
package com.beizi.fusion;

public class re {
    public static class a {
    }
}
