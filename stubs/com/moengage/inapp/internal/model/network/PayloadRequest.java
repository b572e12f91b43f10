// Stand-in for the MoEngage in-app module's campaign request (named
// sdk.mobile.inapp.internal.model.network.PayloadRequest in the code). The MoEngage SDK is not served by
// Maven Central and can't run here.
package com.moengage.inapp.internal.model.network;

public final class PayloadRequest {
    public final String appId;
    /** The campaign id, or a test campaign's hash. */
    public final String campaignId;

    public PayloadRequest(String appId, String campaignId) {
        this.appId = appId;
        this.campaignId = campaignId;
    }
}
