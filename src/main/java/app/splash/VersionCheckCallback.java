/*
 * Handles the app version check at splash start. A successful reply replaces the single entry in
 * AppUtils.versionChecks and saves the callback string as "APP_VERSION", and a forced update opens
 * ForceUpdateActivity. Otherwise the stored user data is loaded into the splash screen's fields. A
 * non-empty user id sets the analytics identity, listens for a dynamic link and enqueues the user
 * check and IP detection, leaving navigation to SplashLoginCallback. An empty id clears the stored
 * data and opens LoginActivity.
 */
package app.splash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.garnero.app.model.VersionCheckData;
import com.garnero.app.splashloginsignup.ForceUpdateActivity;
import com.garnero.app.splashloginsignup.LoginActivity;
import com.garnero.app.splashloginsignup.SplashScreen;

import java.util.ArrayList;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

/**
 * Handles the app version check on the splash screen.
 */
public final class VersionCheckCallback implements Callback<VersionCheckData> {

    public final SplashScreen splashScreen;

    /**
     * Saved under "APP_VERSION" on every successful reply.
     */
    public final String callback;

    public VersionCheckCallback(SplashScreen splashScreen, String callback) {
        this.splashScreen = splashScreen;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<VersionCheckData> call, Response<VersionCheckData> response) {
        if (!response.isSuccessful()) {
            return;
        }

        AppUtils appUtils = AppUtils.INSTANCE;
        ArrayList<VersionCheckData> versionChecks = AppUtils.versionChecks;
        // Cleared before adding, so index 0 is always this reply, which is read just below.
        versionChecks.clear();
        versionChecks.add(response.body());
        String appVersion = callback;
        SharedPreferences.Editor editor = SharedPrefUtils.getDefaultPreferences(splashScreen).edit();
        editor.putString("APP_VERSION", appVersion);
        editor.apply();
        editor.commit();

        Intent intent;
        Activity activity;
        // A null flag counts as no forced update; checking for null first avoids unboxing null.
        if ((versionChecks.get(0).isForceUpdate() != null) && versionChecks.get(0).isForceUpdate()) {
            activity = splashScreen;
            intent = new Intent(splashScreen, ForceUpdateActivity.class);
        } else {
            splashScreen.userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserId());
            splashScreen.userDob = String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserDob());
            splashScreen.loginType = String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserLogin_type());
            splashScreen.userLoginTaken = String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserLoginTaken());
            // The device id is set before the user id check, so it is stored whether or not a user
            // is saved.
            AppUtils.deviceId = Settings.Secure.getString(splashScreen.getContentResolver(), Settings.Secure.ANDROID_ID);

            // The same check is made twice: the first block sets analytics and link listeners, and
            // the second starts the network calls and returns.
            if (splashScreen.userId.length() > 0) {
                AppUtils.currentUserId = splashScreen.userId;
                splashScreen.getAnalyticsService().setUniqueId(splashScreen.userId);

                AppUtils.mixpanelApi.getPeople().set("email", String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserEmail()));
                AppUtils.mixpanelApi.getPeople().set("phone", String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserNumber()));
                AppUtils.mixpanelApi.getPeople().set("login_via", String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserLoginTaken()));
                AppUtils.mixpanelApi.getPeople().set("name", String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserName()));
                AppUtils.mixpanelApi.getPeople().set("device", "Android");
                // Registered with the activity, so the listener is removed when the splash screen
                // stops.
                FirebaseDynamicLinks.getInstance().getDynamicLink(splashScreen.getIntent())
                        .addOnSuccessListener(splashScreen, DeepLinkSafeListener.instance);
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new SplashTokenRetryListener(splashScreen));
            }
            if (splashScreen.userId.length() > 0) {
                JsonObject userJson = new JsonObject();
                userJson.addProperty("userid", splashScreen.userId);

                // Sends {"userid": id}; SplashLoginCallback decides which screen comes next.
                ApiClient.createApi().checkUser(userJson).enqueue(new SplashLoginCallback(splashScreen));
                ApiClient.createApi().getIpDetect().enqueue(new IpDetectCallback());
                // Returning here skips the startActivity below, which would otherwise run with no
                // intent.
                return;
            }
            SharedPrefUtils.saveSharedPrefData(splashScreen, null, null, null, null, null, null, null, null, null, null, null, null, null);
            activity = splashScreen;
            intent = new Intent(splashScreen, LoginActivity.class);

        }

        // Single launch point for both the forced update and the login cases.
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(Call<VersionCheckData> call, Throwable t) {
        AppUtils.INSTANCE.openNoInternet(splashScreen);
    }
}
