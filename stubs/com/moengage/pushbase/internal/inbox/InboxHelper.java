// Stand-in for the MoEngage push module's inbox (named app.push.helper.inbox.InboxHelper in the code).
// The MoEngage SDK is not served by Maven Central and can't run here. Keeps the inbox in memory for the
// process: added campaigns, and which of them were clicked.
package com.moengage.pushbase.internal.inbox;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.SdkConfig;
import com.moengage.pushbase.internal.model.CampaignPayload;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class InboxHelper {
    private final List<CampaignPayload> inbox = new ArrayList<>();
    private final Set<String> clicked = new LinkedHashSet<>();

    public InboxHelper(Context context, SdkConfig config) {
    }

    public synchronized void addToInbox(CampaignPayload campaign) {
        inbox.add(campaign);
    }

    /** Marks the campaign of a clicked push as clicked. */
    public synchronized void processPayload(Bundle payload) {
        String id = payload.getString("gcm_campaign_id");
        if (id != null && !id.isEmpty()) clicked.add(id);
    }

    public synchronized List<CampaignPayload> getInbox() {
        return new ArrayList<>(inbox);
    }

    public synchronized Set<String> getClickedCampaignIds() {
        return new LinkedHashSet<>(clicked);
    }
}
