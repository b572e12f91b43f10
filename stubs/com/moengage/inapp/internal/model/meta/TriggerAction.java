// Stand-in for the MoEngage in-app module's campaign meta (named sdk.modules.inapp.internal.model.meta.TriggerAction
// in the code): what a campaign is, when it shows and what triggers it. The MoEngage SDK is not served
// by Maven Central and can't run here. JSON keys: campaign_id, campaign_name, expiry_time,
// last_updated_time, template_type, priority, event_name (of the primary trigger condition),
// event_attributes.
package com.moengage.inapp.internal.model.meta;

import org.json.JSONException;
import org.json.JSONObject;

public final class TriggerAction {
    public final String campaignId;
    public final String campaignName;
    public final long expiryTime;
    public final long lastUpdatedTime;
    public final String templateType;
    public final DeliveryControl deliveryControl;
    public final Trigger trigger;
    public final JSONObject eventAttributes;

    public TriggerAction(String campaignId, String campaignName, long expiryTime, long lastUpdatedTime,
            String templateType, DeliveryControl deliveryControl, Trigger trigger, JSONObject eventAttributes) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.expiryTime = expiryTime;
        this.lastUpdatedTime = lastUpdatedTime;
        this.templateType = templateType;
        this.deliveryControl = deliveryControl == null ? new DeliveryControl(0) : deliveryControl;
        this.trigger = trigger == null ? new Trigger(new PrimaryCondition(null)) : trigger;
        this.eventAttributes = eventAttributes;
    }

    public static TriggerAction fromJson(JSONObject json) {
        return new TriggerAction(json.optString("campaign_id", null), json.optString("campaign_name", null),
                json.optLong("expiry_time", 0), json.optLong("last_updated_time", 0),
                json.optString("template_type", null), new DeliveryControl(json.optLong("priority", 0)),
                new Trigger(new PrimaryCondition(json.optString("event_name", null))),
                json.optJSONObject("event_attributes"));
    }

    public static JSONObject toJson(TriggerAction meta) {
        try {
            return new JSONObject().put("campaign_id", meta.campaignId).put("campaign_name", meta.campaignName)
                    .put("expiry_time", meta.expiryTime).put("last_updated_time", meta.lastUpdatedTime)
                    .put("template_type", meta.templateType).put("priority", meta.deliveryControl.priority)
                    .put("event_name", meta.trigger.primaryCondition.eventName)
                    .put("event_attributes", meta.eventAttributes);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class DeliveryControl {
        public final long priority;

        public DeliveryControl(long priority) {
            this.priority = priority;
        }
    }

    public static final class Trigger {
        public final PrimaryCondition primaryCondition;

        public Trigger(PrimaryCondition primaryCondition) {
            this.primaryCondition = primaryCondition;
        }
    }

    public static final class PrimaryCondition {
        /** The event that shows the campaign, or null for a campaign without a trigger. */
        public final String eventName;

        public PrimaryCondition(String eventName) {
            this.eventName = eventName;
        }
    }
}
