/*
 * Reads in-app campaigns through the SDK's content provider. The constructor resolves the table's
 * URI once, and getTriggerCampaigns queries it and hands the cursor to CampaignMarshallingHelper
 * for conversion.
 */
package inapp.campaign.marshal;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.moe.pushlibrary.providers.MoEDataContract;
import com.moengage.inapp.internal.model.meta.CampaignTrigger;

import java.util.List;

/**
 * Access to the in-app campaign table through the SDK's content provider.
 */
public class InAppDao {
    public final Context context;
    public final Uri contentUri;
    public final CampaignMarshallingHelper marshaller = new CampaignMarshallingHelper();

    public InAppDao(Context context) {
        this.context = context;
        this.contentUri = MoEDataContract.InAppV3Entity.getContentUri(context);
    }

    /** Active event-triggered ("smart") campaigns, highest priority first; null when none or unreadable. */
    public List<CampaignTrigger> getTriggerCampaigns() {
        Cursor cursor = null;
        try {
            // The selection placeholders take ACTIVE and smart as arguments. Rows come highest
            // priority first, with ties broken by the most recently updated.
            cursor = context.getContentResolver().query(contentUri, MoEDataContract.InAppV3Entity.PROJECTION,
                    "status = ?  AND type = ? ", new String[]{"ACTIVE", "smart"},
                    "priority DESC, last_updated_time DESC");
            return marshaller.campaignListFromCursor(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
