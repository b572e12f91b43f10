// Stand-in for the MoEngage in-app module's campaign (named inapp.action.model.Campaign and
// sdk.mobile.inapp.internal.model.Campaign in the code). The
// MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.inapp.internal.model;

public class Campaign {
    public final String campaignId;
    public final String campaignName;
    /** Id of the campaign's main widget, or -1 when it has none. */
    public final int primaryWidgetId;

    public Campaign(String campaignId, String campaignName) {
        this(campaignId, campaignName, -1);
    }

    public Campaign(String campaignId, String campaignName, int primaryWidgetId) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.primaryWidgetId = primaryWidgetId;
    }
}
