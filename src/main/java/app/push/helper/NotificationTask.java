package app.push.helper;

import android.content.Context;
import android.os.Bundle;

import app.core.internal.executor.Executable;
import app.core.internal.logger.Logger;
import app.core.internal.notification.NotificationDispatcher;
import app.core.internal.utils.StringUtils;
import app.push.helper.builder.NotificationPayloadParser;
import app.push.helper.model.NotificationPayload;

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

            // Payloads without a campaign id are dropped before any dispatching.
            if (StringUtils.isEmpty(payload.campaignId)) {
                return;
            }

            // Silent pushes are never shown as notifications.
            if (payload.isSilentPush) {
                return;
            }

            NotificationDispatcher dispatcher = new NotificationDispatcher(context);
            // Eligibility is checked per campaign id before the notification is shown.
            if (dispatcher.isEligible(payload.campaignId)) {
                dispatcher.showNotification(payload.campaignId);
            }
        } catch (Exception e) {
            Logger.error("PushBase_5.0.00_MoEngageNotificationUtils execute() : ", e);
        }
    }
}
