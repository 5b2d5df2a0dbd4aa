// Stand-in for the Kuaishou ad SDK's exposure failure reason (com.kwad.sdk.api.model); not the real library.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public String adUserName;
    public String adTitle;
    public int isShow;
    public int isClick;
}
