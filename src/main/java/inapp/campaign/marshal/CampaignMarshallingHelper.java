/*
 * Converts in-app campaign trigger records between database rows and model objects. The list
 * method walks a cursor and builds one trigger per row through the single-row method. The write
 * method flattens a trigger into column values for an insert or update. Trigger state and campaign
 * metadata are kept as JSON text in their own columns, and the reader parses them back.
 */
package inapp.campaign.marshal;

import android.content.ContentValues;
import android.database.Cursor;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;

import com.moengage.inapp.internal.model.meta.CampaignTrigger;
import com.moengage.inapp.internal.model.meta.TriggerAction;
import com.moengage.inapp.internal.model.meta.TriggerState;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignMarshallingHelper
{

    /**
     * Reads columns by fixed position (0 id, 1 campaign id, 2 type, 3 status, 4 state JSON, 8
     * deletion time, 9 received time, 10 metadata JSON), so the query's column order must match.
     * Throws JSONException if the state or payload text is not valid JSON.
     */
    public CampaignTrigger campaignFromCursor(Cursor conditionCursor) throws JSONException
    {
        long pk = conditionCursor.getLong(0);
        String type = conditionCursor.getString(2);
        String campaignStatus = conditionCursor.getString(3);
        long deletionTime = conditionCursor.getLong(8);
        long receivedTime = conditionCursor.getLong(9);
        String payload = conditionCursor.getString(10);

        TriggerAction triggerAction;

        if(MoEUtils.isEmpty(payload))
        {
            //no stored payload, keep only the campaign id
            String campaignID = conditionCursor.getString(1);
            // All other metadata fields are left null or zero.
            triggerAction = new TriggerAction(campaignID, null, 0, 0, null, null, null, null);
        }
        else
        {
            JSONObject jsonObject = new JSONObject(payload);
            triggerAction = TriggerAction.fromJson(jsonObject);
        }

        JSONObject trigger = new JSONObject(conditionCursor.getString(4));
        // Missing keys fall back to defaults, so a state of "{}" yields show count 0, last show
        // time 0 and not clicked.
        long showCount = trigger.optLong("show_count", 0);
        long lastShowTime = trigger.optLong("last_show_time", 0);
        boolean isClicked = trigger.optBoolean("is_clicked", false);

        TriggerState triggerState = new TriggerState(showCount,lastShowTime,isClicked);

        return new CampaignTrigger(pk, type, campaignStatus, deletionTime, receivedTime, triggerAction, triggerState);
    }

    public ArrayList<CampaignTrigger> campaignListFromCursor(Cursor conditionCursor)
    {

        // Returns null rather than an empty list when the cursor is null or has no rows, so
        // callers must check for null. The cursor is not closed here.
        if (conditionCursor != null && conditionCursor.moveToFirst())
        {

            ArrayList<CampaignTrigger> eventConditionArrayList = new ArrayList<>();

            do
            {
                try
                {
                    // A row that fails to parse is logged and skipped, so the list can be shorter
                    // than the cursor's row count.
                    CampaignTrigger eventCondition = campaignFromCursor(conditionCursor);
                    eventConditionArrayList.add(eventCondition);

                } catch (Exception e)
                {
                    Logger.e("InApp_5.0.00_MarshallingHelper campaignListFromCursor() : ",e);
                }

            } while (conditionCursor.moveToNext());

            return eventConditionArrayList;
        }else
        {
            return null;
        }
    }


    public ContentValues campaignToValues(CampaignTrigger campaign)
    {
        ContentValues values = new ContentValues();

        // An id of -1 means no _id value is written.
        if(campaign.id != -1L)
        {
            values.put("_id", campaign.id);
        }

        values.put("campaign_id", campaign.campaignMeta.campaignId);

        values.put("type", campaign.type);

        values.put("status", campaign.status);

        String triggerState = TriggerState.toJson(campaign.state).toString();
        values.put("state", triggerState);

        values.put("priority", campaign.campaignMeta.deliveryControl.priority);

        values.put("last_updated_time", campaign.campaignMeta.lastUpdatedTime);

        values.put("template_type", campaign.campaignMeta.templateType);

        values.put("deletion_time", campaign.deletionTime);

        values.put("last_received_time", campaign.lastReceivedTime);

        // campaignFromCursor reads this JSON back from the payload column when it is not empty.
        values.put("campaign_meta", TriggerAction.toJson(campaign.campaignMeta).toString());

        return values;
    }
}
