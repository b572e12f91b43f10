/*
 * Gates in-app campaign traffic to the server and fills an in-memory cache from the local content
 * provider. Each fetch method first checks the SDK status read from storage and the global account
 * flag, and returns null or false without a network call when either is off. Results come from the
 * remote client, except for self-handled payloads, where the raw HTTP response is parsed here into
 * a PayloadResult. Meta fetches write the sync time, meta body, sync interval and global delay
 * back into storage. The loader runs three independent queries in a fixed order and replaces three
 * fields of the shared cache.
 */
package inapp.campaign.marshal;

import android.database.Cursor;

import com.moengage.core.internal.AccountState;
import com.moengage.core.Logger;
import com.moengage.core.internal.network.HttpResponse;
import com.moe.pushlibrary.providers.MoEDataContract;
import com.moengage.core.MoEUtils;
import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.model.Campaign;
import com.moengage.inapp.internal.model.meta.CampaignTrigger;
import com.moengage.inapp.internal.model.network.MetaRequest;
import com.moengage.inapp.internal.model.network.MetaResponse;
import com.moengage.inapp.internal.model.network.PayloadRequest;
import com.moengage.inapp.internal.model.network.PayloadResult;
import com.moengage.inapp.internal.model.network.TestPayloadResult;
import com.moengage.inapp.internal.repository.remote.RemoteRepository;
import com.moengage.inapp.internal.repository.remote.ResponseParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public class InAppRepository {

    /**
     * Local store that supplies the SDK status and app id, receives meta results, and exposes the
     * DAO used by the loader.
     */
    public final LocalRepository storage;
    /**
     * Remote client whose fetch calls, response parser and API manager do the network work.
     */
    public final RemoteRepository apiClient;
    /**
     * Shared cache whose campaign lists and trigger-event set are overwritten on each load.
     */
    public final InAppCache cache;

    public InAppRepository(LocalRepository storage, RemoteRepository apiClient, InAppCache cache) {
        this.storage = storage;
        this.apiClient = apiClient;
        this.cache = cache;
    }

    /**
     * Fetches the campaign payload from the server.
     *
     * @param request request
     * @param checkPrimaryWidget true to accept a campaign without primary widget
     * @return Campaign payload
     */
    public Campaign fetchCampaignPayload(PayloadRequest request, boolean checkPrimaryWidget) {
        // Any exception thrown after this point, including one from the status checks, is logged
        // and turned into a null result.
        try {
            if (!storage.getSdkStatus().isEnabled) {
                Logger.i("InApp_5.0.00_InAppRepository fetchCampaignPayload() : SDK disabled");
                return null;
            }

            Logger.i("InApp_5.0.00_InAppRepository fetchCampaignPayload() : Will try to fetch campaign payload.");
            if (!AccountState.settings.accountEnabled) {
                Logger.i("$tag fetchCampaignPayload() : Account blocked will not make api call.");
                return null;
            }

            final PayloadResult response = apiClient.fetchPayload(request);
            if (response.success) {
                Campaign campaign = response.campaign;
                if (null != campaign) {
                    // A primary widget id of -1 rejects the campaign only when the flag is false:
                    // id -1 with the flag false returns null, while id -1 with the flag true
                    // returns the campaign. A successful response with a null campaign falls
                    // through and also returns null.
                    if (campaign.primaryWidgetId == -1 && !checkPrimaryWidget) {
                        Logger.w("InApp_5.0.00_InAppRepository fetchCampaignPayload() : Primary widget missing for a campaign, which isn't persistent. Cannot show campaign. ");
                        return null;
                    }
                }

                return response.campaign;
            }

            // results of both calls are not used
            if (response.blocked) {
                InAppController.getInstance();
                MoEUtils.currentTime();
            }

            if (response.statusCode != 409 && response.statusCode != 200) {
                InAppController.getInstance();
                MoEUtils.currentTime();
            }

            return null;
        } catch (Exception e) {
            Logger.e("InApp_5.0.00_InAppRepository fetchCampaignPayload() : Exception ", e);
            return null;
        }
    }

    /**
     * This method will fetch meta info from server
     *
     * @return true if meta is fetched otherwise false
     */
    public boolean fetchCampaignMeta() {
        try {
            Logger.i("InApp_5.0.00_InAppRepository fetchCampaignMeta() : Fetching in-app campaign meta");
            if (!storage.getSdkStatus().isEnabled) {
                Logger.i("InApp_5.0.00_InAppRepository fetchInAppCampaignMeta() : SDK disabled");
                return false;
            }
            if (!AccountState.settings.accountEnabled) {
                Logger.i("InApp_5.0.00_InAppRepository fetchInAppCampaignMeta() : Account blocked will not make api call.");
                return false;
            }

            MetaRequest metaRequest = new MetaRequest(storage.getAppId());
            final MetaResponse metaResponse = apiClient.fetchMeta(metaRequest);

            Logger.i("InApp_5.0.00_InAppRepository fetchInAppCampaignMeta() : Sync Success: " + metaResponse.success);
            Logger.i("InApp_5.0.00_InAppRepository fetchInAppCampaignMeta() : Sync Interval: " + metaResponse.syncInterval);
            Logger.i("InApp_5.0.00_InAppRepository fetchInAppCampaignMeta() : Global Delay: " + metaResponse.globalDelay);

            // The time is read once, before the success check, so the stored last-sync time is the
            // moment the response was handled.
            final long now = MoEUtils.currentTime();
            if (metaResponse.success) {
                // The sync time and meta body are written only on success, so a failed fetch keeps
                // the previous values.
                storage.setLastSyncTime(now);

                // if meta body response is success then store meta
                storage.setMetaInfo(metaResponse.body);

                long syncInterval = metaResponse.syncInterval;
                // Only a positive interval is saved; 0 or a negative value leaves the stored
                // interval unchanged.
                if (syncInterval > 0) {
                    storage.setSyncInterval(syncInterval);
                }

                long globalDelay = metaResponse.globalDelay;
                // Unlike the interval, a delay of 0 is accepted and stored; only negative values
                // are skipped.
                if (globalDelay >= 0) {
                    storage.setGlobalDelay(globalDelay);
                }

                return true;
            }

            return false;
        } catch (Exception e) {
            Logger.e("InApp_5.0.00_InAppRepository fetchCampaignMeta() : Exception ", e);
            return false;
        }
    }

    //fetch self handed payload
    public Campaign fetchSelfHandledPayload(PayloadRequest request) {
        // These checks and the network call sit outside any try block, so an exception from them
        // reaches the caller instead of becoming null.
        if (!storage.getSdkStatus().isEnabled) {
            Logger.i("InApp_5.0.00_InAppRepository fetchSelfHandledPayload() : SDK disabled");
            return null;
        }
        if (!AccountState.settings.accountEnabled) {
            Logger.i("InApp_5.0.00_InAppRepository fetchSelfHandledPayload() : Account blocked will not make api call.");
            return null;
        }

        ResponseParser parser = apiClient.responseParser;
        HttpResponse httpResponse = apiClient.apiManager.selfHandledCampaign(request);
        // Stays 999 when no HTTP response arrives, and is replaced by the real code as soon as one
        // does.
        int statusCode = 999;
        PayloadResult response;
        try {
            if (httpResponse == null) {
                response = new PayloadResult(999, false);
            } else {
                statusCode = httpResponse.statusCode;
                // Only a 200 with a non-null body is parsed; any other code, or a 200 without a
                // body, becomes an unsuccessful result that carries that code.
                if (statusCode == 200 && httpResponse.body != null) {
                    JSONObject responseJson = new JSONObject(httpResponse.body);
                    response = new PayloadResult(httpResponse.statusCode, true, parser.selfHandledCampaignFromJson(responseJson));
                } else {
                    response = new PayloadResult(statusCode, false);
                }
            }
        } catch (Exception e) {
            Logger.e("InApp_5.0.00_ResponseParser selfHandledCampaignFromResponse() : ", e);
            // A JSON or parsing failure still reports the status code read so far, for example 200
            // when the body was malformed.
            response = new PayloadResult(statusCode, false, true);
        }

        if (response.success) {
            return response.campaign;
        }

        // results of both calls are not used
        if (response.blocked) {
            InAppController.getInstance();
            MoEUtils.currentTime();
        }

        if (response.statusCode != 409 && response.statusCode != 200) {
            InAppController.getInstance();
            MoEUtils.currentTime();
        }

        return null;
    }

    /**
     * fetch test campaign payload for given campaign hash
     *
     * @param campaignHash String
     * @return TestPayloadResult
     */
    public TestPayloadResult fetchTestCampaignPayload(String campaignHash) {
        // The test payload is requested by app id and campaign hash; the caller must handle null
        // for disabled SDK, blocked account or any exception.
        try {
            if (!storage.getSdkStatus().isEnabled) {
                Logger.i("InApp_5.0.00_InAppRepository fetchTestCampaignPayload() : SDK disabled");
                return null;
            }
            if (!AccountState.settings.accountEnabled) {
                Logger.i("InApp_5.0.00_InAppRepository fetchTestCampaignPayload() : Account blocked will not make api call.");
                return null;
            }

            return apiClient.fetchTest(new PayloadRequest(storage.getAppId(), campaignHash));
        } catch (Exception e) {
            Logger.e("InApp_5.0.00_InAppRepository fetchTestCampaignPayload() : Exception ", e);
            return null;
        }
    }

    /**
     * Loads active pop up and full screen campaigns, primary trigger events
     * and self handled campaigns from storage into the cache
     */
    public void loadSelfHandledCampaigns() {
        // The three loads are independent: a failure in one is logged, and the remaining loads
        // still run and write their own cache fields.
        InAppDao dao = storage.inAppDao;

        ArrayList<CampaignTrigger> generalCampaigns = null;
        Cursor cursor = null;
        try {
            // Active general pop-up and full-screen rows come back ordered by priority, highest
            // first, and ties are broken by the most recent update.
            cursor = dao.context.getContentResolver()
                    .query(dao.contentUri, MoEDataContract.InAppV3Entity.PROJECTION,
                    "status = ?  AND type = ?  AND template_type IN ( ?, ? ) ",
                    new String[]{"ACTIVE", "general", "POP_UP", "FULL_SCREEN"},
                    "priority DESC, last_updated_time DESC");
            generalCampaigns = dao.marshaller.campaignListFromCursor(cursor);
        } catch (Exception e) {
            Logger.e("InApp_5.0.00_InAppDAO selfHandledCampaigns() : ", e);
            generalCampaigns = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // On a query or parse failure this assigns null, clearing any list cached earlier.
        cache.generalCampaigns = generalCampaigns;

        // The set removes duplicates, so two campaigns triggered by the same event add one name.
        // If an exception stops the loop, the names added before it are still cached.
        HashSet<String> primaryTriggerEvents = new HashSet<>();
        try {
            List<CampaignTrigger> campaigns = dao.getTriggerCampaigns();
            if (campaigns != null) {
                for (CampaignTrigger campaign : campaigns) {
                    primaryTriggerEvents.add(campaign.campaignMeta.trigger.primaryCondition.eventName);
                }
            }
        } catch (Exception e) {
            Logger.e("InApp_5.0.00_InAppDAO getPrimaryTriggerEvents() : Exception ", e);
        }
        cache.primaryTriggerEvents = primaryTriggerEvents;

        ArrayList<CampaignTrigger> selfHandledCampaigns = null;
        // Resetting the cursor stops the second finally block from closing the first cursor again
        // if the next query throws before assigning it.
        cursor = null;
        try {
            cursor = dao.context.getContentResolver()
                    .query(dao.contentUri, MoEDataContract.InAppV3Entity.PROJECTION,
                    "status = ?  AND type = ?  AND template_type = ? ",
                    new String[]{"ACTIVE", "general", "SELF_HANDLED"},
                    "priority DESC, last_updated_time DESC");
            selfHandledCampaigns = dao.marshaller.campaignListFromCursor(cursor);
        } catch (Exception e) {
            Logger.e("InApp_5.0.00_InAppDAO selfHandledCampaigns() : ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Self-handled campaigns use the same ordering as the pop-up list; on failure null is
        // cached here as well.
        cache.selfHandledCampaigns = selfHandledCampaigns;
    }


}
