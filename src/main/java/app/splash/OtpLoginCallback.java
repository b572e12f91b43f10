/*
 * Handles the response to a user-details request issued from the OTP screen. Once
 * ResponseUtils.validate accepts the call and response, a body status of "400" or "200" shows the
 * server message as a toast. Other statuses or a null body do nothing. Transport failures open the
 * no-internet screen.
 */
package app.splash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.helpers.ResponseUtils;
import app.util.AppUtils;

import com.garnero.app.model.UserDetailsData;
import com.garnero.app.splashloginsignup.OtpActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpLoginCallback implements Callback<UserDetailsData> {
    public final OtpActivity activity;

    public OtpLoginCallback(OtpActivity otpActivity) {
        this.activity = otpActivity;
    }

    @Override
    public void onFailure(Call<UserDetailsData> retrofitCall, Throwable throwable) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        AppUtils.INSTANCE.openNoInternet(this.activity);
    }

    @Override
    public void onResponse(Call<UserDetailsData> retrofitCall, Response<UserDetailsData> retrofitResponse) {
        // When validate returns false, the response is dropped without any message.
        if (ResponseUtils.validate(retrofitCall, "call", retrofitResponse, "response")) {
            UserDetailsData userDetailsData = retrofitResponse.body();
            // With a null body the status is null, so neither branch runs and no toast appears.
            if (StringsKt.equals(userDetailsData == null ? null : userDetailsData.getStatus_code(), "400", false)) {
                AppUtils appUtils2 = AppUtils.INSTANCE;
                OtpActivity otpActivity = this.activity;
                UserDetailsData userDetailsData2 = retrofitResponse.body();
                AppUtils.INSTANCE.showToast(otpActivity, String.valueOf(userDetailsData2 == null ? null : userDetailsData2.getMessage()));
                return;
            }
            UserDetailsData userDetailsData3 = retrofitResponse.body();
            // The "200" branch only shows the message; it neither stores user data nor leaves the
            // OTP screen.
            if (StringsKt.equals(userDetailsData3 == null ? null : userDetailsData3.getStatus_code(), "200", false)) {
                AppUtils appUtils3 = AppUtils.INSTANCE;
                OtpActivity otpActivity2 = this.activity;
                UserDetailsData userDetailsData4 = retrofitResponse.body();
                AppUtils.INSTANCE.showToast(otpActivity2, String.valueOf(userDetailsData4 == null ? null : userDetailsData4.getMessage()));
            }
        }
    }
}
