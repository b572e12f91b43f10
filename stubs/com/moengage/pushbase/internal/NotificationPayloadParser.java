// Stand-in for the MoEngage push module's payload parser (named app.push.helper.builder.NotificationPayloadParser
// in the code). The MoEngage SDK is not served by Maven Central and can't run here. Reads the payload
// keys of a MoEngage push: gcm_campaign_id, gcm_title, gcm_alert, gcm_subtext, gcm_image_url,
// gcm_notificationType ("gcm_silentNotification" for a silent push), moe_compact/moe_big_style
// ("true"), moe_auto_dismiss_time (epoch seconds).
package com.moengage.pushbase.internal;

import android.os.Bundle;

import com.moengage.pushbase.internal.model.NotificationContent;
import com.moengage.pushbase.internal.model.NotificationPayload;

public final class NotificationPayloadParser {
    public NotificationPayload parse(Bundle payload) {
        String autoDismiss = payload.getString("moe_auto_dismiss_time");
        long autoDismissTime = -1;
        if (autoDismiss != null) {
            try {
                autoDismissTime = Long.parseLong(autoDismiss.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return new NotificationPayload(
                payload.getString("gcm_campaign_id", ""),
                "gcm_silentNotification".equals(payload.getString("gcm_notificationType")),
                Boolean.parseBoolean(payload.getString("moe_compact")),
                Boolean.parseBoolean(payload.getString("moe_big_style")),
                new NotificationContent(payload.getString("gcm_title", ""), payload.getString("gcm_alert", ""),
                        payload.getString("gcm_subtext", "")),
                payload,
                payload.getString("gcm_image_url"),
                autoDismissTime);
    }
}
