// Stand-in for the MoEngage SDK's stored settings (com.moengage.core.ConfigurationProvider), as used by the
// device-trigger add-on. The MoEngage SDK is not served by Maven Central and gets these settings from
// MoEngage's servers, so it can't run here. Values live in the app's SharedPreferences
// "moengage_stand_in"; without a server the defaults stand: no DND window (start and end -1;
// when set they are GMT times written HHmm, e.g. 2230), a 3-hour message fetch delay and a 3-hour minimum
// sync delay.
package com.moengage.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigurationProvider {
    private static ConfigurationProvider instance;
    private final SharedPreferences prefs;

    private ConfigurationProvider(Context context) {
        prefs = context.getSharedPreferences("moengage_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigurationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigurationProvider(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void saveLastDTShowTime(long time) {
        prefs.edit().putLong("dt_last_show_time", time).apply();
    }

    public long getDNDEndTime() {
        return prefs.getLong("dt_dnd_end", -1L);
    }

    public long getDTDNDStartTime() {
        return prefs.getLong("dt_dnd_start", -1L);
    }

    public long getMessageFetchDelayDuration() {
        return prefs.getLong("dt_fetch_delay", 3 * 60 * 60 * 1000L);
    }

    public long getDTLastSyncTime() {
        return prefs.getLong("dt_last_sync_time", 0);
    }

    public long getDTMinimumSyncDelay() {
        return prefs.getLong("dt_min_sync_delay", 3 * 60 * 60 * 1000L);
    }
}
