/*
 * Static helpers for push payloads that share one lazily created InboxManager. That manager is
 * stored in NotificationBuilderHolder.builder, and whichever of addNotificationToInboxIfRequired2
 * or processPushPayload runs first builds it with its own context. logNotificationClick2 checks
 * the click intent and trims the campaign id. It builds event properties through
 * addAttributesToBuilder2, tracks the click event and then passes the extras to
 * processPushPayload. The other helpers check channel existence and the re-notify flag, and queue
 * image cleanup on the shared task handler. Most methods catch and log every exception, but
 * processPushPayload lets its exceptions reach the caller.
 */
package push.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.moe.pushlibrary.MoEHelper;

import app.push.MoEPushHelper;
import app.push.helper.NotificationBuilderHolder;
import app.push.helper.NotificationTask;
import com.moengage.pushbase.internal.inbox.InboxHelper;
import com.moengage.pushbase.internal.inbox.InboxManager;
import com.moengage.pushbase.internal.inbox.PayloadParser;
import com.moengage.pushbase.internal.model.CampaignPayload;
import com.moengage.pushbase.internal.model.TemplateMeta;
import com.moengage.core.Properties;
import com.moengage.core.SdkConfig;
import com.moengage.core.Logger;
import com.moengage.core.internal.executor.TaskHandler;
import com.moengage.core.MoEUtils;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PushNotificationUtils {

    /**
     * Parses the bundle into a CampaignPayload and adds it to the inbox unless the payload carries
     * the skip key. Any exception, including one from parsing, is logged and not rethrown.
     */
    @SuppressWarnings("unused")
    public static void addNotificationToInboxIfRequired2(Context context, Bundle pushPayload) {
        try {
            Logger.v("PushBase_5.0.00_MoEngageNotificationUtils addNotificationToInboxIfRequired() : Will " + "try to " + "add notification to inbox.");
            CampaignPayload campaignPayload = new PayloadParser().parse(pushPayload);
            if (campaignPayload.hasSkipKey) {
                Logger.v("PushBase_5.0.00_MoEngageNotificationUtils addNotificationToInboxIfRequired() : Will " + "not add notification to the inbox. Skip key added.");
                return;
            }
            SdkConfig sdkConfig = SdkConfig.getConfig();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
            // Double-checked creation: the second read inside the lock stops two threads that both
            // saw null from each building an InboxManager and replacing the other's instance.
            InboxManager inboxManager = NotificationBuilderHolder.builder;
            if (inboxManager == null) {
                synchronized (NotificationBuilderHolder.class) {
                    inboxManager = NotificationBuilderHolder.builder;
                    if (inboxManager == null) {
                        InboxHelper helper = new InboxHelper(context, sdkConfig);
                        InboxManager instance = new InboxManager(helper, sdkConfig);
                        NotificationBuilderHolder.builder = instance;
                        inboxManager = instance;
                    }
                }
            }
            Intrinsics.checkNotNullParameter(campaignPayload, "campaignPayload");
            inboxManager.helper.addToInbox(campaignPayload);
        } catch (Exception exception) {
            Logger.e("PushBase_5.0.00_MoEngageNotificationUtils addNotificationToInboxIfRequired() : Exception ", exception);
        }
    }

    /**
     * Same lazy InboxManager setup as above, then hands the whole bundle to the helper. There is
     * no try/catch here, so failures propagate; logNotificationClick2 catches them because it
     * calls this last.
     */
    public static void processPushPayload(Context context, Bundle pushPayload) {
        SdkConfig sdkConfig = SdkConfig.getConfig();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        InboxManager inboxManager = NotificationBuilderHolder.builder;
        if (inboxManager == null) {
            synchronized (NotificationBuilderHolder.class) {
                inboxManager = NotificationBuilderHolder.builder;
                if (inboxManager == null) {
                    InboxHelper helper = new InboxHelper(context, sdkConfig);
                    InboxManager instance = new InboxManager(helper, sdkConfig);
                    NotificationBuilderHolder.builder = instance;
                    inboxManager = instance;
                }
            }
        }
        Intrinsics.checkNotNullParameter(pushPayload, "pushPayload");
        inboxManager.helper.processPayload(pushPayload);
    }

    /**
     * Copies selected bundle entries into eventParams. A null payload adds nothing, and each key
     * is added only when present. An exception at any step is logged, and attributes added before
     * it stay in eventParams.
     */
    @SuppressWarnings("WeakerAccess")
    public static void addAttributesToBuilder2(Bundle payload, Properties eventParams) {
        try {
            if (payload == null) {
                return;
            }

            if (payload.containsKey("shownOffline")) {
                eventParams.addAttribute("shownOffline", Boolean.TRUE);
            }

            /* Adding source of the notification. */
            if (payload.containsKey("moe_push_source")) {
                eventParams.addAttribute("source", payload.getString("moe_push_source"));
            }
            if (payload.containsKey("from_appOpen")) {
                // Boolean.parseBoolean gives true only for the text "true", ignoring case.
                // Anything else, including a null string, gives false.
                eventParams.addAttribute("from_appOpen", Boolean.parseBoolean(payload.getString("from_appOpen")));
            }

            if (payload.containsKey("moe_template_meta")) {
                TemplateMeta templateMeta = payload.getParcelable("moe_template_meta");
                if (templateMeta != null) {
                    if (!MoEUtils.isEmpty(templateMeta.templateName)) {
                        eventParams.addAttribute("template_name", templateMeta.templateName);
                    }
                    // A value of -1 marks an absent card or widget id, so those ids are added only
                    // when they differ from -1.
                    if (templateMeta.cardId != -1) {
                        eventParams.addAttribute("card_id", templateMeta.cardId);
                    }
                    if (templateMeta.widgetId != -1) {
                        eventParams.addAttribute("widget_id", templateMeta.widgetId);
                    }
                }
            }
            // The campaign attribute JSON is the last step, so returning here or on an empty
            // object skips nothing else.
            if (!payload.containsKey("moe_cid_attr")) {
                return;
            }
            // Malformed JSON throws here and is caught below. Otherwise every key is copied with
            // its value read as a string, e.g. {"k":5} adds k = "5".
            JSONObject cidAttributes = new JSONObject(payload.getString("moe_cid_attr"));
            if (cidAttributes.length() == 0) {
                return;
            }
            Iterator<String> iterator = cidAttributes.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                eventParams.addAttribute(key, cidAttributes.getString(key));
            }
        } catch (Exception e) {
            Logger.e("PushBase_5.0.00_MoEngageNotificationUtils addAttributesToBuilder() : ", e);
        }
    }

    /**
     * Only queues a NotificationTask on the shared TaskHandler and returns. Any deletion happens
     * later in that task, and only a failure to create or submit it is caught here.
     */
    public static void deleteImagesIfRequired2(Context context, Bundle payload) {
        try {
            NotificationTask notificationTask = new NotificationTask(payload, context);
            TaskHandler.getInstance().submit(notificationTask);
        } catch (Exception e) {
            Logger.e("PushBase_5.0.00_MoEngageNotificationUtils deleteImagesIfRequired() : ", e);
        }
    }

    /**
     * Returns boolean value suggesting if the given channelId is available or not.
     * @param context : Context
     * @param channelId : channelId whose existence is to checked.
     * @return boolean : value suggesting if the given channelId is available or not.
     */
    public static boolean isNotificationChannelCreated(Context context, String channelId) {
        // Notification channels exist only from API 26 onward, so older versions report every
        // channel as present.
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing NotificationManager is treated as the channel not existing.
        if (notificationManager == null) {
            return false;
        }
        return notificationManager.getNotificationChannel(channelId) != null;
    }

    public static boolean isReNotify(Bundle extras) {
        // A missing key counts as false.
        return extras.getBoolean("moe_re_notify", false);
    }

    /**
     * Logs a click only for a non-null intent with extras that the push helper accepts and that
     * carry a non-empty campaign id. Each failed check returns without tracking anything.
     */
    @SuppressWarnings("WeakerAccess")
    public static void logNotificationClick2(Context context, Intent intent) {
        try {
            Logger.v("PushBase_5.0.00_MoEngageNotificationUtils logNotificationClick() : Will log notification " + "click.");
            if (intent == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }

            if (!MoEPushHelper.getInstance().isFromMoEngagePlatform(extras)) {
                return;
            }

            // A default of "" makes a missing id and an empty id take the same warning path below.
            String campaignId = extras.getString("gcm_campaign_id", "");
            if (MoEUtils.isEmpty(campaignId)) {
                Logger.w("PushBase_5.0.00_MoEngageNotificationUtils logNotificationClick() : Either campaign id is" + " not present or empty string.");
                return;
            }

            Properties eventParams = new Properties();

            // Keeps only the text before "DTSDK", e.g. "c12DTSDKx" becomes "c12". The trimmed id
            // is written back into extras, so processPushPayload receives it too.
            if (campaignId.contains("DTSDK")) {
                campaignId = campaignId.substring(0, campaignId.indexOf("DTSDK"));
                extras.putString("gcm_campaign_id", campaignId);
            }

            //add gcm_campaign_id
            eventParams.addAttribute("gcm_campaign_id", campaignId);

            //add gcm_action_id
            if (extras.containsKey("moe_action_id")) {
                eventParams.addAttribute("gcm_action_id", extras.getString("moe_action_id"));
            }

            addAttributesToBuilder2(extras, eventParams);

            // Removes from the intent the five keys that addAttributesToBuilder2 has just read
            // into eventParams.
            intent.removeExtra("moe_template_meta");
            intent.removeExtra("shownOffline");
            intent.removeExtra("moe_push_source");
            intent.removeExtra("from_appOpen");
            intent.removeExtra("moe_cid_attr");

            // Tracking comes before processPushPayload inside one try, so an exception while
            // tracking also skips payload processing.
            MoEHelper.getInstance(context).trackEvent("NOTIFICATION_CLICKED_MOE", eventParams);

            processPushPayload(context, extras);
        } catch (Exception e) {
            Logger.e("PushBase_5.0.00_MoEngageNotificationUtils logNotificationClicked", e);
        }
    }
}
