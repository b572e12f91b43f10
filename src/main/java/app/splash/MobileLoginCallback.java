/*
 * Handles the reply to a mobile-number login request from the OTP screen. On a 200 status it sets
 * the analytics unique id, logs login events to MoEngage and Branch, and stores the download flag.
 * It then branches on the user type: new users get a mostly empty profile in the shared
 * preferences and go to the user-details screen, while existing users get their full profile
 * stored, MoEngage attributes set, and go to the main navigation screen. Other statuses log a
 * failed login and toast the server message. Any successful HTTP reply finishes the OTP activity,
 * while HTTP errors and network failures keep it open with the verify button re-enabled.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;

import app.analytics.AnalyticsService;
import app.util.AppPreferencesProvider;
import app.util.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.garnero.app.R;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.splashloginsignup.OtpActivity;
import com.garnero.app.splashloginsignup.UserDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MobileLoginCallback implements Callback<UserDetailsData> {
    public final OtpActivity activity;
    /**
     * This is the number the user typed. It is reported only on the failed-login path, where the
     * body may not carry one.
     */
    public final String mobile;

    public MobileLoginCallback(OtpActivity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // An HTTP error returns before the finish call, so the user stays on the OTP screen
            // with the button usable.
            if (!response.isSuccessful()) {
                ((ProgressBar) activity.findViewById(R.id.progress_circular)).setVisibility(View.INVISIBLE);
                ((MaterialButton) activity.findViewById(com.garnero.app.R.id.verify)).setEnabled(true);
                return;
            }
            UserDetailsData body = response.body();
            // This branch runs only when a body exists, because a null body makes the status null
            // and so not "200". That is why later lines can call response.body() directly.
            if (Intrinsics.areEqual(body == null ? null : body.getStatus_code(), "200")) {
                UserDetailsData body2 = response.body();
                // The analytics unique id is set only when both the body and its user id are
                // non-null. Otherwise the step is skipped silently.
                if (body2 != null) {
                    String user_id = body2.getUser_id();
                    if (user_id != null) {
                        AnalyticsService analyticsService = activity.mAnalyticsService;
                        if (analyticsService == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAnalyticsService");
                            throw null;
                        }
                        analyticsService.setUniqueId(user_id);
                    }
                }

                // Log Mobile service login success
                Properties eventParams = new Properties();
                eventParams.addAttribute("LoginMode", "mobile");
                eventParams.addAttribute("Platform", "Android");
                eventParams.addAttribute("LoginStatus", "true");
                UserDetailsData body3 = response.body();
                // String.valueOf renders null as text, so a body without a message sends "null" as
                // the ErrorMessage attribute.
                eventParams.addAttribute("ErrorCode", String.valueOf(body3 == null ? null : body3.getStatus_code()));
                UserDetailsData body4 = response.body();
                eventParams.addAttribute("ErrorMessage", String.valueOf(body4 == null ? null : body4.getMessage()));
                UserDetailsData body5 = response.body();
                eventParams.addAttribute("Mobile", String.valueOf(body5 == null ? null : body5.getMobile()));

                MoEHelper.getInstance(activity.getApplicationContext()).trackEvent("LoginSuccess", eventParams);

                // Track Login Initiated on moengage
                Properties trackLoginInitiated = new Properties();
                trackLoginInitiated.addAttribute("method", "Mobile Number");
                trackLoginInitiated.addAttribute("referrer", "");
                MoEHelper.getInstance(activity).trackEvent("login_intitate", trackLoginInitiated);

                // Track Login Initiated with JSON properties
                JSONObject properties = new JSONObject();
                properties.put("method", "Mobile Number");
                properties.put("referrer", "");
                io.branch.referral.Branch.getInstance(activity).userCompletedAction("login_intitate", properties);

                // This call is safe from a null body only because of the 200 check above. The flag
                // is stored app-wide for other screens to read.
                boolean isDownloadEnabled = response.body().isDownloadEnabled();
                AppPreferencesProvider.getAppPreferences().setDownloadEnabled(isDownloadEnabled);

                // The comparison ignores case, so "newuser" or "NEWUSER" also count as new. Any
                // other value, including a null user type, takes the existing-user branch.
                if (StringsKt.equals(
                        response.body() == null ? null : response.body().getUsertype(),
                        "NewUser",
                        true
                )) {
                    // Track New User Login on moengage
                    Properties trackLogin = new Properties();
                    trackLogin.addAttribute("method", "Mobile Number");
                    trackLogin.addAttribute("user_type", "New");
                    UserDetailsData body7 = response.body();
                    trackLogin.addAttribute("user_id", String.valueOf(body7 == null ? null : body7.getUser_id()));
                    trackLogin.addAttribute("referrer", "");
                    MoEHelper.getInstance(activity).trackEvent("login", trackLogin);

                    // Track New User Login with JSON properties
                    JSONObject newLoginProp = new JSONObject();
                    newLoginProp.put("method", "Mobile Number");
                    newLoginProp.put("user_type", "New");
                    UserDetailsData body8 = response.body();
                    newLoginProp.put("user_id", String.valueOf(body8 == null ? null : body8.getUser_id()));
                    newLoginProp.put("referrer", "");
                    io.branch.referral.Branch tracker = io.branch.referral.Branch.getInstance(activity);
                    tracker.userCompletedAction("login", newLoginProp);

                    Context ctx = activity;
                    // Here every field passes through String.valueOf, so a null user id is stored
                    // as the text "null", not left absent.
                    String mobile = String.valueOf(response.body() == null ? null : response.body().getMobile());
                    String userId = String.valueOf(response.body() == null ? null : response.body().getUser_id());
                    String cor = String.valueOf(response.body() == null ? null : response.body().getCorporateDetails());
                    String facebook = String.valueOf(response.body() == null ? null : response.body().isFacebook());
                    String google = String.valueOf(response.body() == null ? null : response.body().isGoogle());
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("mobilenumber", mobile);
                    // Putting null for a key in SharedPreferences removes it, so these lines clear
                    // any profile left over from an earlier login.
                    editor.putString("password", null);
                    editor.putString("id", userId);
                    // The static currentUserId is kept in step with the stored "id" so that code
                    // reading it in memory sees the new user.
                    AppUtils.currentUserId = userId;
                    editor.putString("email", null);
                    editor.putString("dob", null);
                    editor.putString("gender", null);
                    editor.putString("country", null);
                    editor.putString("countrycode", null);
                    editor.putString("usertype", "NewUser");
                    editor.putString("logintaken", "number");
                    editor.putString("corporate", cor);
                    editor.putString("isFacebook", facebook);
                    editor.putString("isGoogle", google);
                    editor.apply();
                    editor.commit();
                    // The extras "hide"="number" and an empty "login_type" tell the details screen
                    // how the user signed in.
                    activity.startActivity(new Intent(activity, UserDetailsActivity.class)
                            .putExtra("hide", "number")
                            .putExtra("login_type",""));
                } else {
                    // Track Existing User Login on moengage
                    Properties trackLogin = new Properties();
                    trackLogin.addAttribute("method", "Mobile Number");
                    trackLogin.addAttribute("user_type", "Existing");
                    UserDetailsData body11 = response.body();
                    trackLogin.addAttribute("user_id", String.valueOf(body11 == null ? null : body11.getUser_id()));
                    trackLogin.addAttribute("referrer", "");
                    MoEHelper.getInstance(activity).trackEvent("login", trackLogin);

                    // Track Existing User Login with JSON properties
                    JSONObject newLoginProp = new JSONObject();
                    newLoginProp.put("method", "Mobile Number");
                    newLoginProp.put("user_type", "Existing");
                    UserDetailsData body12 = response.body();
                    newLoginProp.put("user_id", String.valueOf(body12 == null ? null : body12.getUser_id()));
                    newLoginProp.put("referrer", "");
                    io.branch.referral.Branch tracker = io.branch.referral.Branch.getInstance(activity);
                    tracker.userCompletedAction("login", newLoginProp);

                    // Unlike the new-user branch, nulls are kept as real nulls here, so a missing
                    // field removes its key rather than storing "null".
                    Context ctx = activity;
                    UserDetailsData body13 = response.body();
                    String mobile = body13 == null ? null : body13.getMobile();
                    UserDetailsData body14 = response.body();
                    String password = body14 == null ? null : body14.getName();
                    UserDetailsData body15 = response.body();
                    String userId = body15 == null ? null : body15.getUser_id();
                    UserDetailsData body16 = response.body();
                    String email = body16 == null ? null : body16.getEmail();
                    UserDetailsData body17 = response.body();
                    String dob = body17 == null ? null : body17.getDate_of_birth();
                    UserDetailsData body18 = response.body();
                    String gender = body18 == null ? null : body18.getGender();
                    UserDetailsData body19 = response.body();
                    String country = body19 == null ? null : body19.getCountry();
                    UserDetailsData body20 = response.body();
                    String countryCode = body20 == null ? null : body20.getCountry_code();
                    UserDetailsData body21 = response.body();
                    String cor = body21 == null ? null : body21.getCorporateDetails();
                    UserDetailsData body22 = response.body();
                    String facebook = body22 == null ? null : body22.isFacebook();
                    UserDetailsData body23 = response.body();
                    String google = body23 == null ? null : body23.isGoogle();

                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("mobilenumber", mobile);
                    editor.putString("password", password);
                    editor.putString("id", userId);
                    AppUtils.currentUserId = userId;
                    editor.putString("email", email);
                    editor.putString("dob", dob);
                    editor.putString("gender", gender);
                    editor.putString("country", country);
                    editor.putString("countrycode", countryCode);
                    editor.putString("usertype", "ExistingUser");
                    editor.putString("logintaken", "number");
                    editor.putString("corporate", cor);
                    editor.putString("isFacebook", facebook);
                    editor.putString("isGoogle", google);
                    editor.apply();
                    editor.commit();

                    // MoEngage user attributes are set after the preferences are saved.
                    // String.valueOf turns a missing name or email into "null".
                    MoEHelper helper = MoEHelper.getInstance(activity.getApplicationContext());
                    UserDetailsData body24 = response.body();
                    helper.setUserAttribute("USER_ATTRIBUTE_USER_NAME", String.valueOf(body24 == null ? null : body24.getName()));
                    MoEHelper helperCode = MoEHelper.getInstance(activity.getApplicationContext());
                    UserDetailsData body25 = response.body();
                    String countryCode2 = body25 == null ? null : body25.getCountry_code();
                    UserDetailsData body26 = response.body();
                    // The phone number is the country code and the mobile number joined with no
                    // separator, so "+1" and "5550100" give "+15550100". A null part becomes the
                    // text "null".
                    helperCode.setNumber(Intrinsics.stringPlus(countryCode2, body26 == null ? null : body26.getMobile()));
                    MoEHelper helperx = MoEHelper.getInstance(activity.getApplicationContext());
                    UserDetailsData body27 = response.body();
                    helperx.setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", String.valueOf(body27 == null ? null : body27.getEmail()));
                    activity.startActivity(new Intent(activity, BottomNavigationActivity.class));
                }

            } else {
                // Log Mobile service login failed
                Properties eventParams = new Properties();
                eventParams.addAttribute("LoginMode", "mobile");
                eventParams.addAttribute("Platform", "Android");
                eventParams.addAttribute("LoginStatus", "false");
                UserDetailsData body6 = response.body();
                eventParams.addAttribute("ErrorCode", String.valueOf(body6 == null ? null : body6.getStatus_code()));
                UserDetailsData body7 = response.body();
                eventParams.addAttribute("ErrorMessage", String.valueOf(body7 == null ? null : body7.getMessage()));
                eventParams.addAttribute("Mobile", this.mobile);

                MoEHelper.getInstance(activity.getApplicationContext()).trackEvent("LoginSuccess", eventParams);

                AppUtils appUtils3 = AppUtils.INSTANCE;
                OtpActivity otpActivity3 = activity;
                UserDetailsData body8 = response.body();
                // A missing body or message shows a toast that reads "null".
                AppUtils.INSTANCE.showToast(otpActivity3, String.valueOf(body8 == null ? null : body8.getMessage()));
            }

            // Reached for every successful HTTP reply, whatever the status code, so both login
            // outcomes and the failure toast close the OTP screen.
            activity.finish();
        } catch (JSONException e) {
            // JSONObject.put declares JSONException; pass it on unchecked
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils appUtils = AppUtils.INSTANCE;
        // A network failure opens the no-internet screen and re-enables the verify button. The OTP
        // activity is not finished.
        appUtils.openNoInternet(activity);
        ((ProgressBar) activity.findViewById(R.id.progress_circular)).setVisibility(View.INVISIBLE);
        ((MaterialButton) activity.findViewById(com.garnero.app.R.id.verify)).setEnabled(true);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
