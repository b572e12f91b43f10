/*
 * Retrofit callback for a schedule booking made from the live time selection screen. A body with
 * status_code "200" opens SelectTrainerQueryActivity and passes the first reschedule date's title
 * as trainerName. Any other completed response toasts the body's message, and a transport failure
 * opens the no-internet screen.
 */
package app.goals.adapter;

import common.helpers.ResponseUtils;

import android.app.Activity;
import android.content.Intent;

import com.garnero.app.bottomnavigation.ui.mysarva.LiveScheduleTimeSelectionActivity;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.trainersection.SelectTrainerQueryActivity;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the scheduleBooking request made from the time selection screen, opening the trainer
 * query screen on success.
 */
public final class ScheduleBookingCallback implements Callback<UserDetailsData> {
    public final LiveScheduleTimeSelectionActivity activity;

    public ScheduleBookingCallback(LiveScheduleTimeSelectionActivity liveScheduleTimeSelectionActivity) {
        this.activity = liveScheduleTimeSelectionActivity;
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        // When ResponseUtils.validate returns false, the method returns before the loader is
        // hidden, so nothing on screen changes.
        if (!ResponseUtils.validate(call, "call", response, "response")) {
            return;
        }
        // The loading indicator is hidden on every completed response and on failure.
        AppUtils.INSTANCE.showLoading(this.activity, false);
        UserDetailsData userDetailsData = response.body();
        // Only a body with status_code "200" counts as success; a null body falls through to the
        // toast branch.
        if (Intrinsics.areEqual(userDetailsData == null ? null : userDetailsData.getStatus_code(), "200")) {
            Activity currentActivity = this.activity;
            Intent intent = new Intent(this.activity, SelectTrainerQueryActivity.class);
            // This needs liveRescheduleDates to be non-empty with a non-null title in its first
            // entry, or it throws.
            String title = AppUtils.liveRescheduleDates.get(0).getTitle();
            Intrinsics.checkNotNull(title);
            // The title travels as the "trainerName" extra. The time selection activity is not
            // finished, so Back returns to it.
            currentActivity.startActivity(intent.putExtra("trainerName", title));
            return;
        }
        LiveScheduleTimeSelectionActivity liveScheduleTimeSelectionActivity = this.activity;
        AppUtils appUtils = AppUtils.INSTANCE;
        UserDetailsData failedData = response.body();
        // With a null body the toast shows the text "null".
        AppUtils.INSTANCE.showToast(liveScheduleTimeSelectionActivity, String.valueOf(failedData == null ? null : failedData.getMessage()));
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The loader is hidden before the no-internet screen opens, the reverse of the order in
        // GoalsUpdateCallback.
        AppUtils.INSTANCE.showLoading(this.activity, false);
        AppUtils.INSTANCE.openNoInternet(this.activity);
    }
}
