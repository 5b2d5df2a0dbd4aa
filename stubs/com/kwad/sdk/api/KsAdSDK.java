// Stand-in for the Kuaishou ad SDK's entry point (com.kwad.sdk.api); not the real library.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    public static synchronized KsLoadManager getLoadManager() {
        if (loadManager == null) {
            loadManager = new KsLoadManager();
        }
        return loadManager;
    }
}
