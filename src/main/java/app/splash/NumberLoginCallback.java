/*
 * Handles the response to the send-OTP request made from the login screen. Every response first
 * hides the spinner and re-enables the continue button. A body status of "400" shows the server
 * message. On "200" it shows and stores the message, logs login events to the analytics service
 * and MoEngage, then opens OtpActivity with the phone and country data. Other statuses, a null
 * body or an HTTP error stop after the reset, and onFailure opens the no-internet screen.
 */
package app.splash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Intent;
import android.widget.ProgressBar;
import android.view.View;

import app.analytics.base.LazyFactory;
import app.analytics.model.AnalyticsEvent;
import app.util.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.moe.pushlibrary.MoEHelper;
import com.garnero.app.R;
import com.garnero.app.model.NumberLoginData;
import com.garnero.app.splashloginsignup.LoginActivity;
import com.garnero.app.splashloginsignup.OtpActivity;

import com.moengage.core.Properties;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NumberLoginCallback implements Callback<NumberLoginData> {
    public final LoginActivity activity;
    /**
     * These values are captured when the request is sent and passed unchanged to OtpActivity as
     * extras.
     */
    public final String country;
    public final String countryCode;
    public final String countryNameCode;
    public final String phone;

    @Override
    public void onResponse(Call<NumberLoginData> retrofitCall, Response<NumberLoginData> retrofitResponse) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(retrofitResponse, "response");
        this.activity.findViewById(com.garnero.app.R.id.progress_circular).setVisibility(View.INVISIBLE);
        ((MaterialButton) this.activity.findViewById(R.id.continue_btn)).setEnabled(true);
        NumberLoginData numberLoginData = retrofitResponse.body();
        // With a null body the status is null, so neither "400" nor "200" matches and nothing
        // further happens.
        if (StringsKt.equals(numberLoginData == null ? null : numberLoginData.getStatus_code(), "400", false)) {
            AppUtils appUtils2 = AppUtils.INSTANCE;
            LoginActivity loginActivity = this.activity;
            NumberLoginData numberLoginData2 = retrofitResponse.body();
            AppUtils.INSTANCE.showToast(loginActivity, String.valueOf(numberLoginData2 == null ? null : numberLoginData2.getMessage()));
            return;
        }
        NumberLoginData numberLoginData3 = retrofitResponse.body();
        if (StringsKt.equals(numberLoginData3 == null ? null : numberLoginData3.getStatus_code(), "200", false)) {
            AppUtils appUtils3 = AppUtils.INSTANCE;
            LoginActivity loginActivity2 = this.activity;
            NumberLoginData numberLoginData4 = retrofitResponse.body();
            AppUtils.INSTANCE.showToast(loginActivity2, String.valueOf(numberLoginData4 == null ? null : numberLoginData4.getMessage()));
            LoginActivity loginActivity3 = this.activity;
            NumberLoginData numberLoginData5 = retrofitResponse.body();
            // The server message is stored in pendingEmail and then sent to OtpActivity as the
            // "userType" extra; a null message becomes the text "null".
            String message = String.valueOf(numberLoginData5 == null ? null : numberLoginData5.getMessage());
            Objects.requireNonNull(loginActivity3);
            Intrinsics.checkNotNullParameter(message, "<set-?>");
            loginActivity3.pendingEmail = message;
            // Both analytics events are sent before navigation, and only on the "200" path.
            Map eventProperties = kotlin.collections.MapsKt.mapOf(new Pair<>("login_type", "mobile"));
            this.activity.getAnalyticsService().trackEvent(new AnalyticsEvent("login", "", null, null, null, eventProperties, null));
            Properties eventParams = new Properties();
            eventParams.addAttribute("Platform", "Platform");
            eventParams.addAttribute("LoginMode", "Mobile");
            eventParams.addAttribute("Mobile", this.phone);
            MoEHelper.getInstance(this.activity.getApplicationContext()).trackEvent("Login", eventParams);
            // OtpActivity gets the number, the "+"-prefixed country code, the country name and the
            // name code. userId, userName, dob, gender, userMail and login_type are passed as
            // empty strings.
            this.activity.startActivity(new Intent(this.activity, OtpActivity.class).putExtra("userType", this.activity.pendingEmail).putExtra("userNum", this.phone).putExtra("country_code", this.countryCode).putExtra("userId", "").putExtra("country", this.country).putExtra("userName", "").putExtra("dob", "").putExtra("selectedCountryNameCode", this.countryNameCode).putExtra("gender", "").putExtra("userMail", "").putExtra("login_type", ""));
        }
    }

    @Override
    public void onFailure(Call<NumberLoginData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.activity.findViewById(com.garnero.app.R.id.progress_circular).setVisibility(View.INVISIBLE);
        ((MaterialButton) this.activity.findViewById(R.id.continue_btn)).setEnabled(true);
        AppUtils.INSTANCE.openNoInternet(this.activity);
    }

    /**
     * The parameter order is phone, countryCode, country, countryNameCode, matching the call in
     * ContinueClickListener.
     */
    public NumberLoginCallback(LoginActivity loginActivity, String phone, String countryCode, String country, String countryNameCode) {
        this.activity = loginActivity;
        this.phone = phone;
        this.countryCode = countryCode;
        this.country = country;
        this.countryNameCode = countryNameCode;
    }
}
