/*
 * Replays a data message through the app's own messaging service and follows it to the screen. The
 * service is found by resolving the Firebase MESSAGING_EVENT action in the manifest and started
 * with the message. The test then checks the posted notification, the SDK inbox, and what a tap
 * does. NotificationBuilderHolder exposes the SDK's builder, whose helper is the InboxHelper read
 * here.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.app.Service;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.pushbase.internal.inbox.InboxHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import app.push.helper.NotificationBuilderHolder;
import testutil.Views;

/** A MoEngage push delivered as Firebase delivers one is shown as a notification on the SDK's channel; a tap is logged. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiveTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aMoEngagePushIsShownAsANotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The push_from value marks the message for the SDK. The gcm_ extras carry the campaign
        // id, title and text checked below.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("from", "1234")
                .putExtra("push_from", "moengage")
                .putExtra("gcm_campaign_id", "camp-1")
                .putExtra("gcm_title", "Morning flow")
                .putExtra("gcm_alert", "Your class starts at 7");
        // Resolving the action instead of naming the class keeps the test on whatever service the
        // manifest declares. Calling create and startCommand mimics the system delivering the
        // intent.
        ResolveInfo service = app.getPackageManager().resolveService(message, 0);
        assertNotNull(service);
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.serviceInfo.name);
        Robolectric.buildService(type, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        // The SDK's thread posts the notification, then adds the push to the inbox.
        Views.waitFor(() -> NotificationBuilderHolder.builder != null
                && NotificationBuilderHolder.builder.helper.getInbox().stream().anyMatch(c -> "camp-1".equals(c.campaignId)));

        // Expects exactly one notification, with its title and text taken from gcm_title and
        // gcm_alert, posted on moe_default_channel, which must also exist as a channel.
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Morning flow", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your class starts at 7", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("moe_default_channel", shown.getChannelId());
        assertNotNull(manager.getNotificationChannel("moe_default_channel"));
        InboxHelper inbox = NotificationBuilderHolder.builder.helper;
        // The newest inbox entry is last, so the pushed campaign is read from the end of the list.
        assertEquals("camp-1", inbox.getInbox().get(inbox.getInbox().size() - 1).campaignId);

        // The user taps it: the click is logged for the campaign and the launcher screen opens.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The saved intent of the content PendingIntent names the activity a tap opens, and
        // creating that activity with it replays the tap.
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(tap.getComponent().getClassName()), tap).create();
        assertTrue(MoEHelper.getTrackedEvents().stream().anyMatch(e -> e.name.equals("NOTIFICATION_CLICKED_MOE")
                && "camp-1".equals(e.attributes.get("gcm_campaign_id"))));
        assertTrue(inbox.getClickedCampaignIds().contains("camp-1"));
        // The tapped activity hands off to the launcher screen, found through the launch intent.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                shadowOf(app).getNextStartedActivity().getComponent());
    }
}
