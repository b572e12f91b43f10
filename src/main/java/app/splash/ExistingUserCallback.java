/*
 * Handles the Retrofit reply to a request made from the OTP screen for a user who already has an
 * account. The constructor captures the details the screen already holds, and a 200 status writes
 * them to the default shared preferences and then opens the goals screen. A 400 status shows the
 * server's message. An HTTP error, any other status, or a network failure hides the spinner and
 * re-enables the verify button so the user can try again. The OTP activity is finished only after
 * a 200 or a 400.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.garnero.app.R;
import com.garnero.app.goals.GoalsActivity;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.splashloginsignup.OtpActivity;

import app.analytics.AnalyticsService;
import app.analytics.model.AnalyticsEvent;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ExistingUserCallback implements Callback<UserDetailsData> {
    public final OtpActivity activity;
    public final String mobile;
    public final String password;
    public final String userId;
    public final String email;
    public final String dob;
    public final String gender;
    public final String country;
    public final String countryCode;
    public final String loginType;

    public ExistingUserCallback(
            OtpActivity activity,
            String mobile,
            String password,
            String userId,
            String email,
            String dob,
            String gender,
            String country,
            String countryCode,
            String loginType
    ) {
        this.activity = activity;
        this.mobile = mobile;
        this.password = password;
        this.userId = userId;
        this.email = email;
        this.dob = dob;
        this.gender = gender;
        this.country = country;
        this.countryCode = countryCode;
        this.loginType = loginType;
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // An HTTP error status leaves the OTP screen open for a retry and never reaches the finish
        // call at the end.
        if (!response.isSuccessful()) {
            ((ProgressBar) activity.findViewById(R.id.progress_circular)).setVisibility(View.INVISIBLE);
            ((MaterialButton) activity.findViewById(com.garnero.app.R.id.verify)).setEnabled(true);
            return;
        }
        UserDetailsData body = response.body();
        // The status code is compared as a string, so a null body yields null here and falls into
        // the else branch.
        if (Intrinsics.areEqual(body == null ? null : body.getStatus_code(), "200")) {
            AnalyticsService analyticsService = activity.mAnalyticsService;
            // The activity must have set mAnalyticsService before this reply arrives, or Kotlin's
            // uninitialized-property exception is thrown and nothing is saved.
            if (analyticsService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAnalyticsService");
                throw null;
            }
            AnalyticsEvent login_completed = new AnalyticsEvent("login_completed", "", null, null, null, null, null);
            analyticsService.trackEvent(login_completed);

            Context ctx = activity;
            String mobile = this.mobile;
            String password = this.password;
            String gender = this.gender;
            String email = this.email;
            String dob = this.dob;
            String countryCode = this.countryCode;
            String country = this.country;
            String loginType = this.loginType;
            // Every stored value comes from the constructor, not from the response body. The user
            // type is fixed to "ExistingUser", and the corporate and social-login flags are reset
            // to empty strings.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("mobilenumber", mobile);
            editor.putString("password", password);
            editor.putString("id", userId);
            editor.putString("email", email);
            editor.putString("dob", dob);
            editor.putString("gender", gender);
            editor.putString("country", country);
            editor.putString("countrycode", countryCode);
            editor.putString("usertype", "ExistingUser");
            editor.putString("logintaken", loginType);
            editor.putString("corporate", "");
            editor.putString("isFacebook", "");
            editor.putString("isGoogle", "");
            editor.apply();
            // apply() has already queued these edits, and commit() then writes the same editor to
            // disk synchronously before the next screen starts.
            editor.commit();

            activity.startActivity(new Intent(activity, GoalsActivity.class));
        } else {
            UserDetailsData body2 = response.body();
            // Any status other than 200 and 400, including a missing body, restores the button and
            // returns without finishing, unlike the 400 case.
            if (!Intrinsics.areEqual(body2 == null ? null : body2.getStatus_code(), "400")) {
                ((ProgressBar) activity.findViewById(R.id.progress_circular)).setVisibility(View.INVISIBLE);
                ((MaterialButton) activity.findViewById(com.garnero.app.R.id.verify)).setEnabled(true);
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            OtpActivity otpActivity = activity;
            UserDetailsData body3 = response.body();
            // String.valueOf turns a missing message into the visible text "null".
            AppUtils.INSTANCE.showToast(otpActivity, String.valueOf(body3 == null ? null : body3.getMessage()));
        }
        // Only the 200 and 400 paths reach this line, so both close the OTP screen.
        activity.finish();
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils appUtils = AppUtils.INSTANCE;
        // A network or conversion failure opens the no-internet screen and restores the button,
        // but the OTP activity stays open.
        appUtils.openNoInternet(activity);
        ((ProgressBar) activity.findViewById(R.id.progress_circular)).setVisibility(View.INVISIBLE);
        ((MaterialButton) activity.findViewById(com.garnero.app.R.id.verify)).setEnabled(true);
    }
}
