/*
 * Retrofit callback for a UserDetailsData request made from SelectTimingActivity. Once
 * ResponseUtils.validate accepts the call and response, the loading indicator is hidden; a body
 * with status code "200" opens SelectTrainerQueryActivity with the first live payment's trainer
 * name as the "trainerName" extra, and any other result shows the body's message as a toast. A
 * network failure hides the loading indicator and opens the no-internet screen.
 */
package app.trainer.adapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Intent;

import com.garnero.app.model.UserDetailsData;
import com.garnero.app.trainersection.SelectTimingActivity;
import com.garnero.app.trainersection.SelectTrainerQueryActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import common.helpers.ResponseUtils;

public final class SelectTimingCallback implements Callback<UserDetailsData> {
    public final SelectTimingActivity activity;

    public SelectTimingCallback(SelectTimingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        if (ResponseUtils.validate(call, "call", response, "response")) {
            AppUtils.INSTANCE.showLoading(activity, false);
            if (Intrinsics.areEqual(response.body() == null ? null : response.body().getStatus_code(), "200")) {
                // Reads index 0 of AppUtils.livePayments, so that list must not be empty here; a
                // null trainer name throws at checkNotNull before any screen opens.
                String trainerName = AppUtils.livePayments.get(0).getTrainerName();
                Intrinsics.checkNotNull(trainerName);
                activity.startActivity(new Intent(activity, SelectTrainerQueryActivity.class).putExtra("trainerName", trainerName));
            } else {
                // String.valueOf turns a missing body or message into the toast text "null".
                AppUtils.INSTANCE.showToast(this.activity, String.valueOf(response.body() != null ? response.body().getMessage() : null));
            }
        }
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils.INSTANCE.showLoading(activity, false);
        AppUtils.INSTANCE.openNoInternet(activity);
    }
}
