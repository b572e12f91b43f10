/*
 * Runs as an Executable job that parses a push Bundle into a NotificationPayload. When the payload
 * has a campaign id and is not silent, a NotificationDispatcher checks whether that campaign may
 * be shown and then shows it. Any exception from parsing or dispatch is logged and swallowed, so
 * execute never throws.
 */
package app.push.helper;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.internal.executor.Executable;
import com.moengage.core.Logger;
import com.moengage.pushbase.internal.NotificationDispatcher;
import com.moengage.core.MoEUtils;
import com.moengage.pushbase.internal.NotificationPayloadParser;
import com.moengage.pushbase.internal.model.NotificationPayload;

public final class NotificationTask implements Executable {
    public final Bundle pushPayload;
    public final Context context;

    public NotificationTask(Bundle pushPayload, Context context) {
        this.pushPayload = pushPayload;
        this.context = context;
    }

    @Override
    public void execute() {
        try {
            NotificationPayload payload = (new NotificationPayloadParser()).parse(pushPayload);

            if (MoEUtils.isEmpty(payload.campaignId)) {
                return;
            }

            if (payload.isSilentPush) {
                return;
            }

            NotificationDispatcher dispatcher = new NotificationDispatcher(context);
            // Campaigns that fail the eligibility check are dropped and not shown.
            if (dispatcher.isEligible(payload.campaignId)) {
                dispatcher.showNotification(payload.campaignId);
            }
        } catch (Exception e) {
            Logger.e("PushBase_5.0.00_MoEngageNotificationUtils execute() : ", e);
        }
    }
}
