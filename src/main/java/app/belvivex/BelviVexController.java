/*
 * Shows stored trigger campaigns as push notifications and records each showing. A scheduled
 * campaign is looked up by id through the shared TriggerDao and given the payload passed in. It is
 * then either shown directly or first checked against a do-not-disturb window read from the
 * configuration. A successful show hands a Bundle built from the payload to the push handler, then
 * updates the campaign's show count and last show time in memory, in the configuration and in its
 * database row. Construction loads the active event names and deletes expired campaigns before the
 * controller is used.
 */
package app.belvivex;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.push.PushManager;

import com.moengage.core.Properties;

import java.util.Calendar;
import java.util.HashSet;
import java.util.TimeZone;

import org.json.JSONObject;

public class BelviVexController {
    public Context context;
    /**
     * Event names of campaigns whose status is active, loaded by updateDtCache; null when the DAO
     * query threw.
     */
    public HashSet<String> activeEvents;
    public TriggerDao dao;
    public TriggerGate gate;

    public static BelviVexController instance;

    /**
     * Reason handed to TriggerSyncTask; forceSyncDeviceTriggers passes SYNC_API.
     */
    public enum SyncReason {
        SYNC_API,
        USER_IN_SEGMENT;

        SyncReason() {
        }
    }

    public BelviVexController(Context context) {
        this.context = context;

        // Reuses the shared TriggerDao, creating it on first construction, so every controller
        // reads and writes through the same content URI.
        if (TriggerDao.instance == null) {
            TriggerDao.instance = new TriggerDao(context);
        }
        this.dao = TriggerDao.instance;

        // Must run after dao is assigned, since it queries and prunes through it.
        this.updateDtCache();
        this.gate = new TriggerGate();
    }

    /**
     * Shows a campaign only if its expiry time, in epoch milliseconds, has not passed and its
     * payload is non-empty. Counters are updated only after the push handler returns, so a failed
     * conversion or a handler exception leaves them unchanged.
     */
    public void showPushAndUpdateCounter(TriggerMessage message) {

        try {
            /* Don't show trigger messages which have already expired or carry no payload */
            if (message.delivery.expiryTime >= System.currentTimeMillis()
                    && message.payload != null && message.payload.length() != 0) {
                Bundle pushBundle = MoEUtils.jsonToBundle(message.payload);
                // A payload that cannot become a Bundle is logged and skipped without counting a
                // show.
                if (pushBundle == null) {
                    Logger.e(
                            "DTController showPushAndUpdateCounter() : could not convert json to"
                                    + " bundle, cannot show campaign for campaign id: "
                                    + message.campaignId
                    );
                    return;
                }
                PushManager.getInstance().getPushHandler().handlePushPayload(context, pushBundle);
                this.updateShowCounter(message);
            } else {
                Logger.e(
                        "DTController showPushAndUpdateCounter() : cannot show trigger message for "
                                + "campaign id: "
                                + message.campaignId
                );
            }
        } catch (Exception e) {
            Logger.e("DTController showPushAndUpdateCounter() : ", e);
        }
    }

    /**
     * Offline path: works out whether the current GMT time lies inside the configured
     * do-not-disturb window. It shows only outside that window or when the campaign sets
     * dndOverride, and before showing it tracks an offline event and rewrites the payload's
     * campaign id.
     */
    public void tryShowingOffline(TriggerMessage message) {
        try {
            boolean isDNDActive = false, overrideDND;

            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMin = calendar.get(Calendar.MINUTE);

            long dndS = getDndStartTime(), dndE = getDndEndTime();
            // DND start and end are stored as HHmm and compared with the current GMT time
            if (dndE != -1L && dndS != -1L && (dndS != 0L || dndE != 0L) && dndE != dndS) {
                int startHour = 0, startMin = 0, endHour = 0, endMin = 0;
                if (dndS != 0L) {
                    // The cast applies before the division, so 2215 gives hour 22 and minute 15.
                    startHour = (int) dndS / 100;
                    startMin = (int) dndS % 100;
                }
                if (dndE != 0L) {
                    endHour = (int) dndE / 100;
                    endMin = (int) dndE % 100;
                }
                // Active is the default; the branches below switch it off only for times they
                // recheck and place outside the window.
                isDNDActive = true;
                // Window crossing midnight. With 22:00 to 06:00, hours 6 to 22 are rechecked, so
                // 12:30 gives false and 22:10 gives true, while 03:00 skips the recheck and stays
                // active.
                if (startHour > endHour) {
                    if (startHour >= currentHour && endHour <= currentHour) {
                        isDNDActive = startHour == currentHour
                                ? currentMin >= startMin
                                : endHour == currentHour && currentMin <= endMin;
                    }
                } else if (startHour < endHour) {
                    // Same-day window, e.g. 09:00 to 17:00. Hours up to 9 or from 17 are
                    // rechecked, so 08:00 gives false and 09:30 gives true, while 12:00 skips the
                    // recheck and stays active.
                    if (currentHour <= startHour || currentHour >= endHour) {
                        isDNDActive = startHour == currentHour
                                ? currentMin >= startMin
                                : endHour == currentHour && currentMin <= endMin;
                    }
                } else {
                    // Start and end in the same hour, e.g. 1015 to 1045: active only from 10:15 to
                    // 10:45.
                    isDNDActive = startHour == endHour && currentHour == startHour
                            && currentMin >= startMin && currentMin <= endMin;
                }
            }

            overrideDND = message.delivery.dndOverride;
            // Don't show the notification while DND is active unless the campaign overrides it
            if (isDNDActive && !overrideDND) {
                Logger.e(
                        "DTController tryShowingNotificationOffline() : dnd is active cannot show "
                                + "notification"
                );
                return;
            } else {
                // getString throws if the key is absent, which lands in the catch below and shows
                // nothing.
                String moeId = message.payload.getString("gcm_campaign_id");
                Properties properties = new Properties();
                properties.addAttribute("gcm_campaign_id", moeId);
                MoEHelper.getInstance(context).trackEvent("NOTIFICATION_OFFLINE_MOE", properties);

                // Id abc becomes abcDTSDK followed by the current milliseconds for the shown push,
                // while the event tracked above keeps the unmodified id.
                moeId += "DTSDK" + System.currentTimeMillis();
                message.payload.put("gcm_campaign_id", moeId);
                this.showPushAndUpdateCounter(message);
            }

        } catch (Exception e) {
            Logger.e("DTController tryShowingNotificationOffline() : ", e);
        }
    }

    /**
     * Increments the count and stamps the current time on the passed message, and saves that time
     * in the configuration. It then writes both values to the row addressed by appending the row
     * id to the DAO's URI and notifies observers of that URI.
     */
    public final void updateShowCounter(TriggerMessage message) {
        message.stats.showCount++;
        message.stats.lastShowTime = System.currentTimeMillis();
        ConfigurationProvider.getInstance(this.context).saveLastDTShowTime(
                message.stats.lastShowTime);
        // Persist the new counters on this campaign's row
        TriggerDao dao = this.dao;
        // Addresses the row by its numeric id, not by campaignId.
        Uri uri = dao.uri.buildUpon().appendPath(String.valueOf(message.id)).build();
        ContentValues values = new ContentValues();
        values.put("last_show_time", message.stats.lastShowTime);
        values.put("show_count", message.stats.showCount);
        dao.context.getContentResolver().update(uri, values, null, null);
        dao.context.getContentResolver().notifyChange(uri, null);
    }

    public long getDndEndTime() {
        return ConfigurationProvider.getInstance(this.context).getDNDEndTime();
    }

    public long getDndStartTime() {
        return ConfigurationProvider.getInstance(this.context).getDTDNDStartTime();
    }

    /**
     * Loads the campaign by id, replaces its stored payload with the given JSON text, and picks
     * the DND-aware offline path or the direct path. Invalid JSON or an unknown campaign is logged
     * and nothing is shown.
     */
    public void showScheduledNotification(
            String campaignId, boolean offline, String payload) {
        try {
            TriggerMessage message = this.dao.getCampaignById(campaignId);
            if (message != null) {
                message.payload = new JSONObject(payload);
                if (offline) {
                    this.tryShowingOffline(message);
                } else {
                    this.showPushAndUpdateCounter(message);
                }
            } else {
                Logger.e(
                        "DTController showScheduledNotification() : did not find campaign with id: "
                                + campaignId
                );
            }
        } catch (Exception e) {
            Logger.e("DTController showScheduledNotification() : ", e);
        }
    }

    /**
     * Refreshes activeEvents and then deletes expired campaigns; exceptions are logged here, and a
     * failed query inside the DAO yields a null set.
     */
    public void updateDtCache() {
        try {
            this.activeEvents = this.dao.getTriggerEvents();
            if (this.activeEvents != null) {
                Logger.v(
                        "DTController updateDTCache() : device trigger event "
                                + this.activeEvents.toString()
                );
            } else {
                Logger.v("DTController updateDTCache() : no device trigger events");
            }
            this.dao.removeExpiredCampaigns();
        } catch (Exception e) {
            Logger.e("DTController updateDTCache() : ", e);
        }
    }
}
