// Stand-in for the MoEngage Push-Amp module's sync state (named app.sync.manager.SyncManager in the code).
// The MoEngage SDK is not served by Maven Central and fetches missed pushes from MoEngage's servers, so it
// can't run here: there is no server, so the synced data is always an empty JSON object. A sync is due
// when none was stored in the last 15 minutes (kept in the app's SharedPreferences "moengage_stand_in").
package com.moengage.pushamp.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.moengage.core.internal.model.BasePayload;

import org.json.JSONObject;

public final class SyncManager {
    public static final long MIN_SYNC_INTERVAL_MILLIS = 15 * 60 * 1000L;

    private final SharedPreferences prefs;
    public final SyncInfo syncInfo = new SyncInfo();
    private BasePayload lastStored;

    SyncManager(Context context) {
        prefs = context.getSharedPreferences("moengage_stand_in", Context.MODE_PRIVATE);
    }

    public boolean shouldSync() {
        return System.currentTimeMillis() - prefs.getLong("push_amp_last_sync", 0) >= MIN_SYNC_INTERVAL_MILLIS;
    }

    public synchronized void store(Context context, BasePayload payload) {
        lastStored = payload;
        prefs.edit().putLong("push_amp_last_sync", System.currentTimeMillis()).apply();
    }

    public synchronized BasePayload getLastStored() {
        return lastStored;
    }

    public static final class SyncInfo {
        public final Data data = new Data();

        public long timestamp() {
            return System.currentTimeMillis();
        }
    }

    public static final class Data {
        public final JSONObject value = new JSONObject();
    }
}
