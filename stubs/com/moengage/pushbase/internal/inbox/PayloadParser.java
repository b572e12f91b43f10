// Stand-in for the MoEngage push module's inbox parser (named app.push.helper.inbox.PayloadParser in the
// code). The MoEngage SDK is not served by Maven Central and can't run here. A push with the key
// "moe_inbox_skip" set to "true" is not kept in the inbox.
package com.moengage.pushbase.internal.inbox;

import android.os.Bundle;

import com.moengage.pushbase.internal.model.CampaignPayload;

public final class PayloadParser {
    public CampaignPayload parse(Bundle payload) {
        return new CampaignPayload(payload.getString("gcm_campaign_id", ""),
                Boolean.parseBoolean(payload.getString("moe_inbox_skip")), payload);
    }
}
