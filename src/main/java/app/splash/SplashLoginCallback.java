/*
 * Retrofit callback for the splash screen's user-details request that decides which screen opens
 * next. A non-2xx HTTP reply is ignored. A status code of "200" in the body sends existing users
 * with both email and mobile home or to goals, and sends everyone else to the details form. Any
 * other status code clears the saved login values and opens login. A failed call opens the
 * no-internet screen.
 */
package app.splash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.loginredirect.ProgramDetailViewModel;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.AppPreferencesProvider;

import com.garnero.app.goals.GoalsActivity;
import com.garnero.app.model.UserDetailsData;
import kotlin.text.StringsKt;
import com.garnero.app.splashloginsignup.LoginActivity;
import com.garnero.app.splashloginsignup.SplashScreen;
import com.garnero.app.splashloginsignup.UserDetailsActivity;

/**
 * Handles the user details response received on the splash screen.
 */
public final class SplashLoginCallback implements Callback<UserDetailsData> {

    /**
     * Screen that supplies the context for intents, the view model, the analytics service and the
     * posted home launch.
     */
    public final SplashScreen splashScreen;

    public SplashLoginCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        // Only HTTP-level failures stop here; application-level errors arrive as a successful
        // response with a different status_code.
        if (!response.isSuccessful()) {
            return;
        }

        if ("200".equals(response.body().getStatus_code())) {
            String userType = "";
            // The comparison ignores case, so "existinguser" becomes "ExistingUser", while a
            // missing user type becomes the text "null" and never matches.
            if (StringsKt.equals(String.valueOf(response.body() == null ? null : response.body().getUsertype()), "ExistingUser", true)) {
                userType = "ExistingUser";
            }

            if ("ExistingUser".equals(userType)
                    && !TextUtils.isEmpty(response.body().getEmail()) && !TextUtils.isEmpty(response.body().getMobile())) {
                if (AppPreferencesProvider.getAppPreferences().isDownloadEnabled() != response.body().isDownloadEnabled()) {
                    ProgramDetailViewModel viewModelView = splashScreen.viewModel;
                    viewModelView.nukeProgramTable();
                }

                AppPreferences prefs = AppPreferencesProvider.getAppPreferences();
                // The default of true treats a missing onboarding flag as completed, so only an
                // explicit false routes to the goals screen.
                if (prefs.preferences.getBoolean(prefs.onboardingCompletedKey, true)) {
                    AppPreferencesProvider.getAppPreferences().setDownloadEnabled(response.body().isDownloadEnabled());
                    UserDetailsData body = response.body();
                    if (body != null) {
                        splashScreen.getAnalyticsService().setUserDetails(body);
                    }
                    // The home launch runs on the main thread after 500 ms instead of immediately.
                    new Handler(Looper.getMainLooper()).postDelayed(new HomeLaunchRunnable(splashScreen), 500);
                } else {
                    splashScreen.startActivity(new Intent(splashScreen, GoalsActivity.class));
                }
            } else if (TextUtils.isEmpty(response.body().getEmail())) {
                // An empty email wins over an empty mobile, so a user missing both gets the
                // "number" variant with an empty login type.
                splashScreen.startActivity(new Intent(splashScreen, UserDetailsActivity.class)
                        .putExtra("hide", "number")
                        .putExtra("login_type", ""));
            } else if (TextUtils.isEmpty(response.body().getMobile())) {
                // Here the email is present, so only the mail field is hidden and the server's
                // login type is passed on.
                splashScreen.startActivity(new Intent(splashScreen, UserDetailsActivity.class)
                        .putExtra("hide", "mail")
                        .putExtra("login_type", response.body().getLogin_type()));
            } else {
                // A new user with both email and mobile still completes the details form, as a
                // new user's sign-in does.
                splashScreen.startActivity(new Intent(splashScreen, UserDetailsActivity.class)
                        .putExtra("hide", "number")
                        .putExtra("login_type", response.body().getLogin_type()));
            }
        } else {
            // Clear the stored login data before going back to login
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(splashScreen).edit();
            // Putting null for a key removes it from the default SharedPreferences, which wipes
            // each saved login value.
            editor.putString("mobilenumber", null);
            editor.putString("password", null);
            editor.putString("id", null);
            editor.putString("email", null);
            editor.putString("dob", null);
            editor.putString("gender", null);
            editor.putString("country", null);
            editor.putString("countrycode", null);
            editor.putString("usertype", null);
            editor.putString("logintaken", null);
            editor.putString("corporate", null);
            editor.putString("isFacebook", null);
            editor.putString("isGoogle", null);
            editor.apply();
            editor.commit();
            splashScreen.startActivity(new Intent(splashScreen, LoginActivity.class));
        }
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        // The throwable's message is only printed to standard output.
        String ctx = "MESSAGE " + t.getMessage();
        System.out.println(ctx);
        // Every failure cause, not just lost connectivity, leads to the no-internet screen.
        AppUtils.INSTANCE.openNoInternet(splashScreen);
    }
}
