/*
 * Handles the reply to a schedule-setting request from the details screen. On an HTTP success with
 * status code "200", it toasts a confirmation and writes the chosen time, plus the days held in
 * AppUtils.scheduleDays, into the first cached program. Other status codes toast the server's
 * result instead. After either case it drops the stored program through the view model and logs a
 * schedule_set event. Failures open the no-internet screen, and non-2xx replies do nothing.
 */
package app.loginredirect;

import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;
import com.garnero.app.model.ScheduleDayData;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.programsection.DetailsActivity;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScheduleSetCallback implements Callback<UserDetailsData> {

    @NotNull
    public final DetailsActivity activity;

    /**
     * Time string written into the cached program and reported in the event.
     */
    @NotNull
    public final String scheduleTime;

    /**
     * Days as a JSON array, used only for the analytics event; the cached program takes its days
     * from AppUtils.scheduleDays instead.
     */
    @NotNull
    public final com.google.gson.JsonArray scheduleDays;

    public ScheduleSetCallback(@NotNull DetailsActivity detailsActivity, @NotNull String str, @NotNull com.google.gson.JsonArray days) {
        this.activity = detailsActivity;
        this.scheduleTime = str;
        this.scheduleDays = days;
    }

    @Override // retrofit2.Callback
    public void onFailure(@NotNull Call<UserDetailsData> retrofitCall, @NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // There is no cancellation check, so a cancelled call also opens the no-internet screen.
        AppUtils.INSTANCE.openNoInternet(this.activity);
    }

    @Override // retrofit2.Callback
    public void onResponse(@NotNull Call<UserDetailsData> retrofitCall, @NotNull Response<UserDetailsData> retrofitResponse) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(retrofitResponse, "response");
        if (retrofitResponse.isSuccessful()) {
            UserDetailsData statusBody = retrofitResponse.body();
            if (Intrinsics.areEqual(statusBody == null ? null : statusBody.getStatus_code(), "200")) {
                // Every programDetails.get(0) from here on needs a non-empty shared program list,
                // or it throws IndexOutOfBoundsException.
                DetailsActivity detailsActivity = this.activity;
                String string = detailsActivity.getResources().getString(R.string.schedule_set_string);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.schedule_set_string)");
                // mask 4: the third parameter takes its default value
                AppUtils.INSTANCE.showToast(detailsActivity, string);
                ((ProgramDetailsDataClass) AppUtils.programDetails.get(0)).setScheduleTime(this.scheduleTime);
                ArrayList<ScheduleDayData> scheduleDay = ((ProgramDetailsDataClass) AppUtils.programDetails.get(0)).getScheduleDay();
                Intrinsics.checkNotNull(scheduleDay);
                // Clearing and then adding keeps the program's existing day list object, so
                // anything holding that list sees the new days. A null day list throws at the
                // check above.
                scheduleDay.clear();
                ArrayList<ScheduleDayData> scheduleDay2 = ((ProgramDetailsDataClass) AppUtils.programDetails.get(0)).getScheduleDay();
                Intrinsics.checkNotNull(scheduleDay2);
                scheduleDay2.addAll(AppUtils.scheduleDays);
            } else {
                DetailsActivity detailsActivity2 = this.activity;
                UserDetailsData body = retrofitResponse.body();
                AppUtils.INSTANCE.showToast(detailsActivity2, String.valueOf(body == null ? null : body.getResult()));
            }
            // This runs for any HTTP success, including a non-"200" status, so the stored copy is
            // dropped and the event logged in both branches.
            ProgramDetailViewModel programDetailViewModel = this.activity.programDetailViewModel;
            if (programDetailViewModel != null) {
                String id = String.valueOf(((ProgramDetailsDataClass) AppUtils.programDetails.get(0)).getId());
                // The cached copy is dropped so the next load fetches the new schedule.
                programDetailViewModel.deleteProgram(id);
                // The event carries the program name and id, the entry point, the scheduled time
                // and the raw day array.
                this.activity.trackEvent("schedule_set", MapsKt.mapOf(new Pair("program_name", ((ProgramDetailsDataClass) AppUtils.programDetails.get(0)).getName()), new Pair("program_id", ((ProgramDetailsDataClass) AppUtils.programDetails.get(0)).getId()), new Pair("entry_point", AppUtils.entryPoint), new Pair("schedule_time", this.scheduleTime), new Pair("schedule_day", this.scheduleDays)));
                return;
            }
            // An unassigned view model throws here, after the toast and cache updates have already
            // happened.
            Intrinsics.throwUninitializedPropertyAccessException("mProgramDetailViewModelView");
            throw null;
        }
    }
}
