/*
 * Reads and prunes trigger campaigns through a content provider URI taken from the SDK's data
 * contract. Lookups by campaign id and by active status map cursor rows to TriggerMessage objects
 * or event names, and each cursor is closed in a finally block. Deletions remove rows past their
 * expiry time or marked expired. The controller shares one instance through the static field, and
 * updateShowCounter writes through its uri and context directly.
 */
package app.belvivex;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.moe.pushlibrary.providers.MoEDataContract;
import com.moengage.core.Logger;

import java.util.HashSet;

import org.json.JSONObject;

public class TriggerDao {
    /**
     * Shared instance, created lazily by BelviVexController's constructor.
     */
    public static TriggerDao instance;

    public Context context;
    public Uri uri;

    public TriggerDao(Context context) {
        this.context = context;
        this.uri = MoEDataContract.DTEntity.getContentUri(context);
    }

    /**
     * Returns the first row with the given campaign_id, or null when none matches, the query fails
     * or the row cannot be mapped; the cursor is closed even after the return inside try.
     */
    public TriggerMessage getCampaignById(String campaignId) {
        Cursor trigger = null;

        try {
            trigger = this.context.getContentResolver()
                    .query(
                            this.uri,
                            MoEDataContract.DTEntity.PROJECTION,
                            "campaign_id = ?",
                            new String[]{campaignId},
                            null
                    );
            if (trigger != null && trigger.moveToFirst()) {
                return this.readTriggerMessage(trigger);
            }
        } catch (Exception e) {
            Logger.e("DTDAO getCampaignById() : ", e);
        } finally {
            if (trigger != null) {
                trigger.close();
            }
        }
        return null;
    }

    /**
     * Collects event_name from rows whose status is active. The set drops duplicates, is empty
     * when no rows match and is null only when the query throws.
     */
    public HashSet<String> getTriggerEvents() {
        Cursor cursor = null;
        try {
            HashSet<String> events = new HashSet<>();

            cursor = this.context.getContentResolver()
                    .query(
                            this.uri,
                            new String[]{"event_name"},
                            "status = ?",
                            new String[]{"active"},
                            null
                    );

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    events.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }

            return events;
        } catch (Exception e) {
            Logger.e("DTDAOgetTriggerEventsIfAny() : ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Maps one row by column position, so indexes 0 to 17 must follow the order of
     * DTEntity.PROJECTION; any failure, including a null status, returns null.
     */
    public final TriggerMessage readTriggerMessage(Cursor triggerMessageCursor) {
        try {
            TriggerMessage message = new TriggerMessage();

            message.id = triggerMessageCursor.getLong(0);
            message.campaignId = triggerMessageCursor.getString(1);
            message.campaignName = triggerMessageCursor.getString(2);

            String payload = triggerMessageCursor.getString(3);
            // A null or empty column keeps the empty JSONObject set by the TriggerMessage
            // constructor.
            if (!TextUtils.isEmpty(payload)) {
                message.payload = new JSONObject(payload);
            }

            String extras = triggerMessageCursor.getString(4);
            if (!TextUtils.isEmpty(extras)) {
                message.extras = new JSONObject(extras);
            }

            message.campaignType = triggerMessageCursor.getString(5);
            message.delivery.displayDelay = triggerMessageCursor.getLong(6);
            message.delivery.maxShowCount = triggerMessageCursor.getLong(7);
            // Flags are stored as integers where 1 means true.
            message.delivery.silent = triggerMessageCursor.getInt(8) == 1;
            message.delivery.startTime = triggerMessageCursor.getLong(9);
            message.delivery.expiryTime = triggerMessageCursor.getLong(10);
            message.delivery.sessionCount = triggerMessageCursor.getInt(11);
            // dndOverride and priority sit in columns 16 and 17, after the statistics columns 12
            // to 15 read below.
            message.delivery.dndOverride = triggerMessageCursor.getInt(16) == 1;
            message.delivery.priority = triggerMessageCursor.getInt(17);

            message.stats.lastShowTime = triggerMessageCursor.getLong(12);
            message.stats.showCount = triggerMessageCursor.getLong(13);
            message.stats.createdTime = triggerMessageCursor.getLong(14);
            message.stats.status = triggerMessageCursor.getString(15);
            message.stats.active = message.stats.status.equals("active");
            return message;
        } catch (Exception e) {
            Logger.e("DTDAOmarshallTriggerMessage() : ", e);
            return null;
        }
    }

    /**
     * Deletes in two passes: rows whose expiry_time is before now in epoch milliseconds, then rows
     * with status expired. A row meeting both conditions is removed by the first pass, so the
     * logged sum counts it once.
     */
    public void removeExpiredCampaigns() {
        try {
            int expiredEventCount = this.context.getContentResolver()
                    .delete(this.uri, "expiry_time < ?",
                            new String[]{Long.toString(System.currentTimeMillis())});
            expiredEventCount += this.context.getContentResolver()
                    .delete(this.uri, "status = ?", new String[]{"expired"});
            Logger.v(
                    "DTDAOremoveExpiredCampaigns(): Number of device triggers records deleted: "
                            + expiredEventCount
            );
        } catch (Exception exception) {
            Logger.e("DTDAOremoveExpiredCampaigns() : ", exception);
        }
    }
}
