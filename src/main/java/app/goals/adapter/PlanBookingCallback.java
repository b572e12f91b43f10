/*
 * Retrofit callback for the enroll request sent when an unbooked plan is tapped. When the response
 * carries status code "200", it replaces the shared AppUtils.liveRescheduleDates with the returned
 * body and clears AppUtils.trainerTimings. It then opens LiveScheduleTimeSelectionActivity with
 * the trainer id, the plan id and the first schedule date. Any other code shows a toast that no
 * slot is available. The adapter supplies the Context for both.
 */
package app.goals.adapter;

import common.helpers.ResponseUtils;

import android.content.Intent;

import com.garnero.app.bottomnavigation.ui.mysarva.LiveScheduleTimeSelectionActivity;
import com.garnero.app.model.LiveRescheduleDate;

import java.util.ArrayList;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlanBookingCallback implements Callback<LiveRescheduleDate> {
    public final MyPlansAdapter adapter;
    public final String trainerId;
    public final String planId;

    public PlanBookingCallback(MyPlansAdapter myPlansAdapter, String trainerId, String planId) {
        this.adapter = myPlansAdapter;
        this.trainerId = trainerId;
        this.planId = planId;
    }

    @Override
    public void onResponse(Call<LiveRescheduleDate> call, Response<LiveRescheduleDate> response) {
        // When ResponseUtils.validate rejects the response the method returns, so neither the
        // toast nor the new screen appears.
        if (!ResponseUtils.validate(call, "call", response, "response")) {
            return;
        }
        LiveRescheduleDate liveRescheduleDate = response.body();
        Intrinsics.checkNotNull(liveRescheduleDate);
        // The status code is compared with the string "200", so a missing code or any other value
        // falls through to the toast.
        if (Intrinsics.areEqual(liveRescheduleDate.getStatus_code(), "200")) {
            // The list is cleared before the one response is added, so entry 0 is always this
            // trainer's data, and the time selection screen and ScheduleBookingCallback both read
            // that entry.
            AppUtils.liveRescheduleDates.clear();
            ArrayList<LiveRescheduleDate> liveRescheduleDates = AppUtils.liveRescheduleDates;
            LiveRescheduleDate liveRescheduleDate2 = response.body();
            Intrinsics.checkNotNull(liveRescheduleDate2);
            liveRescheduleDates.add(liveRescheduleDate2);
            // Timings left from an earlier trainer are dropped before the time selection screen
            // starts.
            AppUtils.trainerTimings.clear();
            this.adapter.context.startActivity(new Intent(this.adapter.context, LiveScheduleTimeSelectionActivity.class).putExtra("value", this.trainerId).putExtra("planId", this.planId).putExtra("currentDate", AppUtils.liveRescheduleDates.get(0).getScheduleDate()));
            return;
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        AppUtils.INSTANCE.showToast(this.adapter.context, "No slot available for this trainer now");
    }

    @Override
    public void onFailure(Call<LiveRescheduleDate> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
