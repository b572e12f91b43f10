// Stand-in for the MoEngage in-app module's answer parser (named
// sdk.mobile.inapp.internal.repository.remote.ResponseParser in the code). The MoEngage SDK is not
// served by Maven Central and can't run here. Reads campaign_id, campaign_name and primary_widget.
package com.moengage.inapp.internal.repository.remote;

import com.moengage.inapp.internal.model.Campaign;

import org.json.JSONObject;

public final class ResponseParser {
    public Campaign selfHandledCampaignFromJson(JSONObject json) {
        return new Campaign(json.optString("campaign_id", null), json.optString("campaign_name", null),
                json.optInt("primary_widget", -1));
    }
}
