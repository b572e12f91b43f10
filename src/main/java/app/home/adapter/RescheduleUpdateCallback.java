/*
 * Retrofit callback for the reschedule update request on RescheduleTimeActivity. Both outcomes
 * hide the loading indicator first. A status_code of "200" clears the shared AppUtils image,
 * trainer timings and booking date, then closes the activity. Any other status shows the server
 * message, and a network failure opens the no-internet screen.
 */
package app.home.adapter;

import com.garnero.app.bottomnavigation.ui.home.RescheduleTimeActivity;
import com.garnero.app.model.UserDetailsData;

import app.util.AppUtils;
import common.helpers.ResponseUtils;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RescheduleUpdateCallback implements Callback<UserDetailsData> {
    public final RescheduleTimeActivity activity;

    public RescheduleUpdateCallback(RescheduleTimeActivity rescheduleTimeActivity) {
        this.activity = rescheduleTimeActivity;
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> retrofitResponse) {
        AppUtils.INSTANCE.showLoading(this.activity, false);
        // When ResponseUtils.validate returns false, nothing more happens beyond hiding the
        // loader.
        if (ResponseUtils.validate(call, "call", retrofitResponse, "response")) {
            UserDetailsData userDetailsData = retrofitResponse.body();
            // The status is compared as the text "200". A null body gives null here and is treated
            // as not successful.
            if (Intrinsics.areEqual(userDetailsData == null ? null : userDetailsData.getStatus_code(), "200")) {
                AppUtils.userImage = "";
                // Shared booking state is cleared before finish, so the next reschedule screen
                // starts without the old timings or date.
                AppUtils.trainerTimings.clear();
                AppUtils.bookingDate = "";
                this.activity.finish();
                return;
            }
            UserDetailsData body = retrofitResponse.body();
            // String.valueOf turns a null body or null message into the text "null" for the toast.
            AppUtils.INSTANCE.showToast(this.activity, String.valueOf(body != null ? body.getMessage() : null));
        }
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils.INSTANCE.showLoading(this.activity, false);
        AppUtils.INSTANCE.openNoInternet(this.activity);
    }
}
