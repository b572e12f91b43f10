/*
 * Reads and writes a fixed set of thirteen account fields as strings in the app's default
 * SharedPreferences, and packs them into a SharedPrefData when loading.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garnero.app.model.SharedPrefData;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefUtils {
    public static final SharedPreferences getDefaultPreferences( Context ctx) {
        // The platform caches preferences by name, so the repeated calls in loadSharedPrefData all
        // read one shared store.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(ctx)");
        return preferences;
    }
    public static final SharedPrefData loadSharedPrefData( Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Each missing key reads as an empty string, so a store with nothing saved yields a
        // SharedPrefData of thirteen empty strings. The arguments are positional and must stay in
        // the SharedPrefData constructor's order.
        return new SharedPrefData(getDefaultPreferences(ctx).getString("mobilenumber", ""), getDefaultPreferences(ctx).getString("password", ""), getDefaultPreferences(ctx).getString("id", ""), getDefaultPreferences(ctx).getString("email", ""), getDefaultPreferences(ctx).getString("dob", ""), getDefaultPreferences(ctx).getString("gender", ""), getDefaultPreferences(ctx).getString("country", ""), getDefaultPreferences(ctx).getString("countrycode", ""), getDefaultPreferences(ctx).getString("usertype", ""), getDefaultPreferences(ctx).getString("logintaken", ""), getDefaultPreferences(ctx).getString("corporate", ""), getDefaultPreferences(ctx).getString("isFacebook", ""), getDefaultPreferences(ctx).getString("isGoogle", ""));
    }
    /**
     * Writes all thirteen keys in one edit. A null value removes that key, and loadSharedPrefData
     * then reads it back as an empty string.
     */
    public static final void saveSharedPrefData( Context ctx,  String mobileNumber,  String password,  String id,  String email,  String dob,  String gender,  String country,  String countryCode,  String usertype,  String logintaken,  String corporate,  String isFacebook,  String isGoogle) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        SharedPreferences.Editor editor = getDefaultPreferences(ctx).edit();
        // These key strings must match the ones in loadSharedPrefData exactly, or that field loads
        // as empty.
        editor.putString("mobilenumber", mobileNumber);
        editor.putString("password", password);
        editor.putString("id", id);
        editor.putString("email", email);
        editor.putString("dob", dob);
        editor.putString("gender", gender);
        editor.putString("country", country);
        editor.putString("countrycode", countryCode);
        editor.putString("usertype", usertype);
        editor.putString("logintaken", logintaken);
        editor.putString("corporate", corporate);
        editor.putString("isFacebook", isFacebook);
        editor.putString("isGoogle", isGoogle);
        editor.apply();
        editor.commit();
    }

}
