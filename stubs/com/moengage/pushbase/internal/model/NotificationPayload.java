// Stand-in for the MoEngage push module's parsed push (named app.push.helper.model.NotificationPayload in
// the code); made by NotificationPayloadParser. The MoEngage SDK is not served by Maven Central and can't
// run here.
package com.moengage.pushbase.internal.model;

import android.os.Bundle;

public final class NotificationPayload {
    public final String campaignId;
    public final boolean isSilentPush;
    public final boolean isCompact;
    public final boolean isBigStyle;
    public final NotificationContent content;
    public final Bundle extras;
    public final String imageUrl;
    /** Epoch seconds at which the notification is dismissed, or -1. */
    public final long autoDismissTime;

    public NotificationPayload(String campaignId, boolean isSilentPush, boolean isCompact, boolean isBigStyle,
            NotificationContent content, Bundle extras, String imageUrl, long autoDismissTime) {
        this.campaignId = campaignId;
        this.isSilentPush = isSilentPush;
        this.isCompact = isCompact;
        this.isBigStyle = isBigStyle;
        this.content = content;
        this.extras = extras;
        this.imageUrl = imageUrl;
        this.autoDismissTime = autoDismissTime;
    }
}
