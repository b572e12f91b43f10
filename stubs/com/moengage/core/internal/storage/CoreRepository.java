// Stand-in for the MoEngage SDK's local repository (com.moengage.core.internal.repository.CoreRepository).
// The MoEngage SDK is not served by Maven Central and can't run here. Reads and writes the app's
// SharedPreferences file "moengage_stand_in".
package com.moengage.core.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.moengage.core.internal.model.PushStatus;
import com.moengage.core.internal.model.PushTokens;
import com.moengage.core.internal.model.SdkStatus;
import com.moengage.core.internal.model.TrafficSource;
import com.moengage.core.internal.model.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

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

    /** The saved session, or null. */
    public UserSession loadSession() {
        String text = prefs.getString("user_session", null);
        if (text == null) return null;
        try {
            JSONObject json = new JSONObject(text);
            TrafficSource source = null;
            JSONObject s = json.optJSONObject("source");
            if (s != null) {
                source = new TrafficSource();
                source.source = s.has("source") ? s.getString("source") : null;
                source.medium = s.has("medium") ? s.getString("medium") : null;
                source.campaignName = s.has("campaign_name") ? s.getString("campaign_name") : null;
                source.campaignId = s.has("campaign_id") ? s.getString("campaign_id") : null;
                source.content = s.has("content") ? s.getString("content") : null;
                source.term = s.has("term") ? s.getString("term") : null;
                JSONObject extras = s.optJSONObject("extras");
                if (extras != null) {
                    for (Iterator<String> it = extras.keys(); it.hasNext(); ) {
                        String k = it.next();
                        source.extras.put(k, extras.getString(k));
                    }
                }
            }
            return new UserSession(json.getString("session_id"), json.getString("start_time"), source,
                    json.getLong("last_interaction_time"));
        } catch (JSONException e) {
            return null;
        }
    }

    public void saveSession(UserSession session) {
        try {
            JSONObject json = new JSONObject()
                    .put("session_id", session.sessionId)
                    .put("start_time", session.startTime)
                    .put("last_interaction_time", session.lastInteractionTime);
            TrafficSource t = session.source;
            if (t != null) {
                json.put("source", new JSONObject().put("source", t.source).put("medium", t.medium)
                        .put("campaign_name", t.campaignName).put("campaign_id", t.campaignId)
                        .put("content", t.content).put("term", t.term).put("extras", new JSONObject(t.extras)));
            }
            prefs.edit().putString("user_session", json.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the saved session. */
    public void clear() {
        prefs.edit().remove("user_session").apply();
    }
}
