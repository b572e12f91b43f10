// Stand-in for the MoEngage SDK's local repository (com.moengage.core.internal.repository.CoreRepository).
// The MoEngage SDK is not served by Maven Central and can't run here. Reads and writes the app's
// SharedPreferences file "moengage_stand_in".
package com.moengage.core.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.moengage.core.internal.model.PushStatus;
import com.moengage.core.internal.model.PushTokens;
import com.moengage.core.internal.model.SdkStatus;

public final class CoreRepository {
    /** Preference file; keys: "sdk_enabled" (default true), "push_opted_out" (default false), "registration_id". */
    public static final String PREFS = "moengage_stand_in";

    private final SharedPreferences prefs;

    CoreRepository(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public SdkStatus sdkStatus() {
        return new SdkStatus(prefs.getBoolean("sdk_enabled", true));
    }

    public PushStatus pushStatus() {
        return new PushStatus(prefs.getBoolean("push_opted_out", false));
    }

    public PushTokens getPushTokens() {
        return new PushTokens(prefs.getString("registration_id", ""));
    }

    public void storePushToken(String key, String token) {
        prefs.edit().putString(key, token).apply();
    }
}
