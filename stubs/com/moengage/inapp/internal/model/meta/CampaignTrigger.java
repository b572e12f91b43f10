// Stand-in for the MoEngage in-app module's stored campaign (named CampaignTrigger under both
// sdk.modules.inapp.internal.model.meta and sdk.mobile.inapp.internal.model.meta in the code): one row of
// the in-app table. The MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.inapp.internal.model.meta;

public final class CampaignTrigger {
    /** Row id, or -1 for a campaign not yet stored. */
    public final long id;
    /** "general" or "smart" (event-triggered). */
    public final String type;
    public final String status;
    public final long deletionTime;
    public final long lastReceivedTime;
    public final TriggerAction campaignMeta;
    public final TriggerState state;

    public CampaignTrigger(long id, String type, String status, long deletionTime, long lastReceivedTime,
            TriggerAction campaignMeta, TriggerState state) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.deletionTime = deletionTime;
        this.lastReceivedTime = lastReceivedTime;
        this.campaignMeta = campaignMeta;
        this.state = state;
    }
}
