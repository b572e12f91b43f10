// Stand-in for the MoEngage push module's inbox entry (named app.push.helper.model.CampaignPayload in the
// code). The MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.pushbase.internal.model;

import android.os.Bundle;

public final class CampaignPayload {
    public final String campaignId;
    /** True when the push asks not to be kept in the inbox. */
    public final boolean hasSkipKey;
    public final Bundle payload;

    public CampaignPayload(String campaignId, boolean hasSkipKey, Bundle payload) {
        this.campaignId = campaignId;
        this.hasSkipKey = hasSkipKey;
        this.payload = payload;
    }
}
