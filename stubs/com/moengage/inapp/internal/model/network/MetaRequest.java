// Stand-in for the MoEngage in-app module's campaign-list request (named
// sdk.mobile.inapp.internal.model.network.MetaRequest in the code). The MoEngage SDK is not served by
// Maven Central and can't run here.
package com.moengage.inapp.internal.model.network;

public final class MetaRequest {
    public final String appId;

    public MetaRequest(String appId) {
        this.appId = appId;
    }
}
