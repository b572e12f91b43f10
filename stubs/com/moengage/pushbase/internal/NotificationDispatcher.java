// Stand-in for the MoEngage SDK's notification gate (named app.core.internal.notification.NotificationDispatcher
// in the code). The MoEngage SDK is not served by Maven Central and can't run here. A campaign is
// shown once: isEligible is false for a campaign id already shown (kept in the app's
// SharedPreferences file "moengage_stand_in").
package com.moengage.pushbase.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class NotificationDispatcher {
    private final SharedPreferences prefs;

    public NotificationDispatcher(Context context) {
        prefs = context.getSharedPreferences("moengage_stand_in", Context.MODE_PRIVATE);
    }

    public boolean isEligible(String campaignId) {
        return campaignId != null && !prefs.getStringSet("shown_campaigns", new HashSet<>()).contains(campaignId);
    }

    public void showNotification(String campaignId) {
        Set<String> shown = new HashSet<>(prefs.getStringSet("shown_campaigns", new HashSet<>()));
        shown.add(campaignId);
        prefs.edit().putStringSet("shown_campaigns", shown).apply();
    }
}
