// Stand-in for the MoEngage in-app module's test-campaign answer (named
// sdk.mobile.inapp.internal.model.network.TestPayloadResult in the code). The MoEngage SDK is not served
// by Maven Central and can't run here.
package com.moengage.inapp.internal.model.network;

import com.moengage.inapp.internal.model.Campaign;

public final class TestPayloadResult {
    public final boolean success;
    public final Campaign campaign;

    public TestPayloadResult(boolean success, Campaign campaign) {
        this.success = success;
        this.campaign = campaign;
    }
}
