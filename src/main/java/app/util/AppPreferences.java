/*
 * Wraps one private SharedPreferences file holding three app-wide settings: a download flag, an
 * onboarding flag and a stored currency code. Every read supplies a fallback default.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {


    public final String prefsName = "AppPrefs_GARNERO";
    public final SharedPreferences preferences;
    public final String downloadEnabledKey = "is_download_enabled";
    public final String onboardingCompletedKey = "is_onboarding_completed";
    public final String currencyKey = "current_ip_currency";

    /**
     * Returns "INR" when no currency has been stored under the key.
     */
    public String getCurrency() {
        return this.preferences.getString(this.currencyKey, "INR");
    }


    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // MODE_PRIVATE limits the file to this app. The field initializers run before this
        // constructor body, so prefsName is already set when it is read here.
        SharedPreferences sharedPreferences = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(APP_PREFS_GARNERO, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    public boolean isDownloadEnabled() {
        // Reads false until setDownloadEnabled(true) has been stored.
        return this.preferences.getBoolean(this.downloadEnabledKey, false);
    }

    public void setDownloadEnabled(boolean value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after in this process already sees the value.
        editor.putBoolean(this.downloadEnabledKey, value).apply();
    }

    public void setOnboardingCompleted(boolean value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean(this.onboardingCompletedKey, value).apply();
    }
}
