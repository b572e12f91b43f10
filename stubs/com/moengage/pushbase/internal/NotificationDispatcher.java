// Stand-in for the MoEngage SDK's notification gate (named app.core.internal.notification.NotificationDispatcher
// in the code). The MoEngage SDK is not served by Maven Central and can't run here. A campaign is
// shown once: isEligible is false for a campaign id already shown (kept in the app's
// SharedPreferences file "moengage_stand_in"). showNotification does the SDK's part of showing the
// push last handed to PushMessageListener for that campaign: the app's NotificationBuilder fills a
// notification on the SDK's default channel "moe_default_channel", with the small icon of the
// NotificationConfig given to MoEngage.initialise, and the push goes to the inbox through the app's
// PushNotificationUtils; a tap opens PushTracker, which logs the click and opens the app's launcher screen.
package com.moengage.pushbase.internal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.moengage.core.MoEngage;
import com.moengage.pushbase.activities.PushTracker;
import com.moengage.pushbase.push.PushMessageListener;

import app.push.helper.NotificationBuilder;
import app.push.helper.PushHelper;
import push.notification.PushNotificationUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NotificationDispatcher {
    public static final String CHANNEL_ID = "moe_default_channel";

    private final Context context;
    private final SharedPreferences prefs;

    public NotificationDispatcher(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("moengage_stand_in", Context.MODE_PRIVATE);
    }

    public boolean isEligible(String campaignId) {
        return campaignId != null && !prefs.getStringSet("shown_campaigns", new HashSet<>()).contains(campaignId);
    }

    public void showNotification(String campaignId) {
        Set<String> shown = new HashSet<>(prefs.getStringSet("shown_campaigns", new HashSet<>()));
        shown.add(campaignId);
        prefs.edit().putStringSet("shown_campaigns", shown).apply();

        List<Bundle> handled = PushMessageListener.getHandledPayloads();
        for (int i = handled.size() - 1; i >= 0; i--) {
            if (campaignId.equals(handled.get(i).getString("gcm_campaign_id"))) {
                show(handled.get(i), campaignId.hashCode());
                return;
            }
        }
    }

    private void show(Bundle payload, int id) {
        NotificationBuilder notification = new NotificationBuilder(context, new NotificationPayloadParser().parse(payload), id,
                new Intent(context, PushTracker.class).putExtras(payload));
        PushHelper.getInstance().createNotificationChannel(context, CHANNEL_ID, "General", true, false);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(MoEngage.getInitialised().getNotificationConfig().smallIcon)
                .setContentTitle(notification.contentParams.title)
                .setContentText(notification.contentParams.text)
                .setSubText(notification.contentParams.summary)
                .setAutoCancel(true);
        notification.setPendingIntents(builder);
        notification.addRichContent(builder);
        notification.addAutoDismissIfAny();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
        PushNotificationUtils.addNotificationToInboxIfRequired2(context, payload);
    }
}
