/*
 * Handles the server reply to the user details form. The constructor captures the entered values,
 * and a reply with status code "200" opens OtpActivity carrying them as extras, while "400" shows
 * the server's message as a toast. Both onResponse and onFailure hide the progress circle and
 * re-enable the continue button so the form can be sent again. Any other outcome does nothing
 * more.
 */
package app.splash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.garnero.app.R;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.splashloginsignup.OtpActivity;
import com.garnero.app.splashloginsignup.UserDetailsActivity;

import app.util.AppUtils;

public final class OtpNavigationCallback implements Callback<UserDetailsData> {

    /**
     * Kept so the callback can read its views, start OtpActivity and supply loginType when the
     * reply arrives.
     */
    public final UserDetailsActivity activity;
    public final String userName;
    public final String userNum;
    public final String userId;
    public final String countryCode;
    public final String country;
    public final String dob;
    public final String gender;
    public final String userMail;

    public OtpNavigationCallback(UserDetailsActivity activity, String userName, String userNum,
                                 String userId, String countryCode, String country, String dob,
                                 String gender, String userMail) {
        this.activity = activity;
        this.userName = userName;
        this.userNum = userNum;
        this.userId = userId;
        this.countryCode = countryCode;
        this.country = country;
        this.dob = dob;
        this.gender = gender;
        this.userMail = userMail;
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        ((ProgressBar) activity.findViewById(R.id.progress_circular)).setVisibility(View.INVISIBLE);
        ((MaterialButton) activity.findViewById(com.garnero.app.R.id.contiunee)).setEnabled(true);
        if (response.isSuccessful()) {
            // A null body gives a null code, which matches neither string below, so only the UI
            // reset happens.
            String statusCode = response.body() == null ? null : response.body().getStatus_code();
            if ("200".equals(statusCode)) {
                // userType is fixed to "checkNum", and login_type is read from the activity when
                // the reply arrives rather than captured by the constructor.
                activity.startActivity(new Intent(activity, OtpActivity.class)
                        .putExtra("userType", "checkNum")
                        .putExtra("userName", userName)
                        .putExtra("userNum", userNum)
                        .putExtra("userId", userId)
                        .putExtra("country_code", countryCode)
                        .putExtra("country", country)
                        .putExtra("dob", dob)
                        .putExtra("gender", gender)
                        .putExtra("userMail", userMail)
                        .putExtra("login_type", activity.loginType));
            } else if ("400".equals(statusCode)) {
                AppUtils appUtils = AppUtils.INSTANCE;
                UserDetailsActivity context = activity;
                String message = response.body() == null ? null : response.body().getMessage();
                // String.valueOf turns a missing message into the text "null" rather than
                // throwing.
                AppUtils.INSTANCE.showToast(context, String.valueOf(message));
            }
        }
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        // The no-internet screen opens before the views are reset.
        AppUtils.INSTANCE.openNoInternet(activity);
        ((ProgressBar) activity.findViewById(R.id.progress_circular)).setVisibility(View.INVISIBLE);
        ((MaterialButton) activity.findViewById(com.garnero.app.R.id.contiunee)).setEnabled(true);
    }
}
