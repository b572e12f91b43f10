/*
 * Each setter writes one key of the private preference file with apply(), which updates memory at
 * once and saves to disk in the background, so a read right after sees the new value. The SDK
 * status and the app id come from the core SDK, not from this file.
 */
package inapp.campaign.marshal;

import android.content.Context;
import android.content.SharedPreferences;

import com.moengage.core.MoEngage;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.model.SdkStatus;
import com.moengage.core.internal.storage.StorageProvider;

import org.json.JSONObject;

/**
 * In-app state kept on the device: sync times, the campaign meta from the last sync, the sync
 * interval and the global delay (SharedPreferences "moengage_inapp"), and the campaign table.
 */
public class LocalRepository {
    public final Context context;
    public final InAppDao inAppDao;
    private final SharedPreferences prefs;

    public LocalRepository(Context context) {
        this.context = context;
        this.inAppDao = new InAppDao(context);
        this.prefs = context.getSharedPreferences("moengage_inapp", Context.MODE_PRIVATE);
    }

    public SdkStatus getSdkStatus() {
        // Looked up through core storage with the current SDK config on every call. Nothing is
        // cached here.
        return StorageProvider.getRepository(context, SdkConfig.getConfig()).sdkStatus();
    }

    /** The MoEngage app id the SDK was started with, or null before that. */
    public String getAppId() {
        MoEngage moEngage = MoEngage.getInitialised();
        return moEngage == null ? null : moEngage.getAppId();
    }

    public void setLastSyncTime(long time) {
        prefs.edit().putLong("last_sync_time", time).apply();
    }

    public void setMetaInfo(JSONObject meta) {
        // A null meta removes the stored key, because putString with null acts as remove.
        // Otherwise the JSON is stored as text.
        prefs.edit().putString("meta_info", meta == null ? null : meta.toString()).apply();
    }

    public void setSyncInterval(long seconds) {
        prefs.edit().putLong("sync_interval", seconds).apply();
    }

    public void setGlobalDelay(long seconds) {
        prefs.edit().putLong("global_delay", seconds).apply();
    }
}
