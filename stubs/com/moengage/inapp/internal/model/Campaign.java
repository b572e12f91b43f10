// Stand-in for the MoEngage in-app module's campaign (named inapp.action.model.Campaign in the code). The
// MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.inapp.internal.model;

public class Campaign {
    public final String campaignId;
    public final String campaignName;

    public Campaign(String campaignId, String campaignName) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
    }
}
