package app.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;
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
public final class VersionCheckCallback implements s.f_2<VersionCheckData> {

    public final SplashScreen splashScreen;

    public final m.q.b.p_2<String> callback;

    public VersionCheckCallback(SplashScreen splashScreen, m.q.b.p_2<String> callback) {
        this.splashScreen = splashScreen;
        this.callback = callback;
    }

    @Override
    public void a(s.d<VersionCheckData> call, s.a0<VersionCheckData> response) {
        if (!response.a()) {
            return;
        }

        AppUtils appUtils = AppUtils.INSTANCE;
        ArrayList<VersionCheckData> versionChecks = AppUtils.versionChecks;
        versionChecks.clear();
        versionChecks.add(response.b);
        String appVersion = callback.g;
        SharedPreferences.Editor editor = SharedPrefUtils.getPreferences(splashScreen).edit();
        editor.putString("APP_VERSION", appVersion);
        editor.apply();
        editor.commit();

        Intent intent;
        Activity activity;
        if ((versionChecks.get(0).isForceUpdate() != null) && versionChecks.get(0).isForceUpdate()) {
            activity = splashScreen;
            intent = new Intent(splashScreen, ForceUpdateActivity.class);
        } else {
            splashScreen.userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserId());
            splashScreen.userDob = String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserDob());
            splashScreen.userLoginType = String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserLogin_type());
            splashScreen.userLoginTaken = String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserLoginTaken());
            AppUtils.androidId = Settings.Secure.getString(splashScreen.getContentResolver(), Settings.Secure.ANDROID_ID);

            if (splashScreen.userId.length() > 0) {
                appUtils.setUserToken(splashScreen.userId);
                splashScreen.getAnalyticsService().identify(splashScreen.userId);

                appUtils.getMixpanelApi().e.f("email", String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserEmail()));
                appUtils.getMixpanelApi().e.f("phone", String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserNumber()));
                appUtils.getMixpanelApi().e.f("login_via", String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserLoginTaken()));
                appUtils.getMixpanelApi().e.f("name", String.valueOf(SharedPrefUtils.loadSharedPrefData(splashScreen).getUserName()));
                appUtils.getMixpanelApi().e.f("device", "Android");
                i.e.a.e.a.L(i.e.c.r.a.a).a(splashScreen.getIntent())
                        .addOnSuccessListener(splashScreen, DeepLinkSafeListener.instance);
                FirebaseInstanceId.e().f().addOnCompleteListener(new SplashTokenRetryListener(splashScreen));
            }
            if (splashScreen.userId.length() > 0) {
                i.e.d.r_2 userJson = new i.e.d.r_2();
                i.e.d.o_2 userIdValue = userJson.c(splashScreen.userId);
                userJson.a.put("userid", userIdValue);

                ApiClient apiClient = ApiClient.instance;
                apiClient.getApi().getUserDetails(userJson).i0(new SplashLoginCallback(splashScreen));
                apiClient.getApi().detectIp().i0(new IpDetectCallback());
                return;
            }
            SharedPrefUtils.saveSharedPrefData(splashScreen, null, null, null, null, null, null, null, null, null, null, null, null, null);
            activity = splashScreen;
            intent = new Intent(splashScreen, LoginActivity.class);

        }

        activity.startActivity(intent);
    }

    @Override
    public void b(s.d<VersionCheckData> call, Throwable t) {
        AppUtils.INSTANCE.openNoInternet(splashScreen);
    }
}
