/*
 * Lets the user pick one trainer slot per date of a plan and book them all at once. onCreate reads
 * the trainer, plan and starting date from the intent, resets the shared counters in AppUtils and
 * shows the plan's dates. selectDate stores the current date in AppUtils and loadTimings asks the
 * server for that date's slots, and each successful response rebuilds the slot list. The slot and
 * date rows write into the shared LiveRescheduleDate objects, so confirm only collects each date's
 * non-empty selected slot and sends them once their count matches the plan's total.
 */
package com.garnero.app.bottomnavigation.ui.mysarva;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garnero.app.R;
import com.garnero.app.model.LiveRescheduleDate;
import com.garnero.app.model.SelectTrainerTimingDataClass;

import java.util.ArrayList;

import app.api.ApiClient;
import app.goals.adapter.BackClickListener;
import app.goals.adapter.OnClickedReference;
import app.goals.adapter.RescheduleDateAdapter;
import app.goals.adapter.TimeSlotAdapter;
import app.goals.adapter.ScheduleBookingCallback;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.SharedPrefUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Books the slots of a plan (My space → My plans): the plan's dates (AppUtils.liveRescheduleDates,
 * loaded by PlanBookingCallback) on top, the trainer's time slots of the chosen date below; one
 * slot per date until the plan's total count is reached, then confirm books them.
 */
public final class LiveScheduleTimeSelectionActivity extends AppCompatActivity {
    public String trainerId = "";
    public String planId = "";
    /**
     * The date whose slots are shown; it starts from the "currentDate" extra and is replaced by
     * each tapped date.
     */
    public String currentDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_schedule_time_selection);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // String.valueOf makes a missing key the text "null" rather than a null reference, so
            // the requests below always carry a string.
            trainerId = String.valueOf(extras.getString("value"));
            planId = String.valueOf(extras.getString("planId"));
            currentDate = String.valueOf(extras.getString("currentDate"));
        }
        AppUtils.timingScreenMode = "schedule";
        ((AppCompatImageButton) findViewById(R.id.back)).setOnClickListener(new BackClickListener(this));
        ((MaterialButton) findViewById(R.id.confirmSchedule)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                confirm();
            }
        });
        // Only the first plan in the shared list is used, here and in datesOfPlan and confirm, so
        // the list must hold at least one entry or get(0) throws.
        LiveRescheduleDate plan = AppUtils.liveRescheduleDates.get(0);
        // The slot rows count the dates with a chosen slot against the plan's total.
        AppUtils.requiredSlotCount = plan.getTotalCount();
        AppUtils.selectedSlotCount = 0;
        // A null selection becomes an empty string, so later code can treat "" as "no slot on this
        // date"; selections that already exist are kept as they are.
        for (LiveRescheduleDate.Dates date : datesOfPlan()) {
            if (date.getSelectedTimeSlot() == null) {
                date.setSelectedTimeSlot("");
            }
        }
        ((MaterialTextView) findViewById(R.id.bookClass)).setText(getResources().getString(R.string.you_can_select_up_to)
                + " " + plan.getTotalCount() + " classes " + getResources().getString(R.string.in_your_plan));
        ((MaterialTextView) findViewById(R.id.bookingName)).setText(getResources().getString(R.string.book_a_1_class_with)
                + " " + plan.getTitle());
        ArrayList<LiveRescheduleDate.Dates> dates = plan.getDates() == null ? new ArrayList<>() : plan.getDates();
        ((RecyclerView) findViewById(R.id.bookedDateRecyclerView)).setAdapter(new RescheduleDateAdapter(this, dates, new OnClickedReference(this)));
        // Loads the starting date's slots at once, so the lower list is filled before any tap.
        selectDate(currentDate);
    }

    /** A tapped date (OnClickedReference): it becomes the current date and its slots load. */
    public static final void onClicked(LiveScheduleTimeSelectionActivity activity, String date) {
        activity.selectDate(date);
        // selectDate runs first, so the shared date fields already hold the new date when every
        // date row is redrawn.
        RecyclerView dates = (RecyclerView) activity.findViewById(R.id.bookedDateRecyclerView);
        if (dates.getAdapter() != null) {
            dates.getAdapter().notifyDataSetChanged();
        }
    }

    private void selectDate(String date) {
        currentDate = date;
        AppUtils.bookingDate = date;
        AppUtils.slotsDate = date;
        ((MaterialTextView) findViewById(R.id.clickedDate)).setText(date);
        loadTimings();
    }

    private String userId() {
        return String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId());
    }

    /** The trainer's slots of the current date. */
    public final void loadTimings() {
        JsonObject request = new JsonObject();
        request.addProperty("date", currentDate);
        request.addProperty("trainer_id", trainerId);
        request.addProperty("plan_id", planId);
        request.addProperty("userid", userId());
        request.addProperty("type", "schedule");
        // Retrofit delivers this callback on the main thread on Android, so the views can be
        // changed directly inside it.
        ApiClient.createApi().getAllSchedules(request).enqueue(new Callback<ArrayList<SelectTrainerTimingDataClass>>() {
            @Override
            public void onResponse(Call<ArrayList<SelectTrainerTimingDataClass>> call, Response<ArrayList<SelectTrainerTimingDataClass>> response) {
                // An error status or an empty body leaves both the previous slot list and
                // AppUtils.trainerTimings untouched.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                // The shared copy is replaced rather than merged, so it holds only the latest
                // successful response.
                AppUtils.trainerTimings.clear();
                AppUtils.trainerTimings.addAll(response.body());
                // Each response entry may carry several time slots, and they are flattened into
                // one list; entries whose list is null add nothing. Example: entries with 2, null
                // and 3 slots give 5 rows.
                ArrayList<SelectTrainerTimingDataClass.TimeDate> slots = new ArrayList<>();
                for (SelectTrainerTimingDataClass timing : response.body()) {
                    if (timing.getTimeDate() != null) {
                        slots.addAll(timing.getTimeDate());
                    }
                }
                ((RecyclerView) findViewById(R.id.liveClassTimeRecyclerView)).setAdapter(
                        new TimeSlotAdapter(LiveScheduleTimeSelectionActivity.this, slots, new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String slotId) {
                                onSlotChosen(slotId);
                                return Unit.INSTANCE;
                            }
                        }));
            }

            @Override
            public void onFailure(Call<ArrayList<SelectTrainerTimingDataClass>> call, Throwable t) {
                // Any transport failure, including a timeout, opens the no-internet screen and
                // leaves the current slot list as it was.
                AppUtils.INSTANCE.openNoInternet(LiveScheduleTimeSelectionActivity.this);
            }
        });
    }

    /**
     * A tapped slot: the slot row (TimeSlotBindingImpl) has already kept or cleared it on the
     * current date (one slot per date); the list is redrawn.
     */
    public final void onSlotChosen(String slotId) {
        // This is only a redraw: the selection was already written to the date objects, so slotId
        // is not used here.
        RecyclerView slots = (RecyclerView) findViewById(R.id.liveClassTimeRecyclerView);
        if (slots.getAdapter() != null) {
            slots.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Never returns null; a plan without dates yields a fresh empty list, and nothing writes that
     * list back to the plan.
     */
    private ArrayList<LiveRescheduleDate.Dates> datesOfPlan() {
        ArrayList<LiveRescheduleDate.Dates> dates = AppUtils.liveRescheduleDates.get(0).getDates();
        return dates == null ? new ArrayList<>() : dates;
    }

    /** Books the chosen slots once their number equals the plan's total count. */
    public final void confirm() {
        // Walks every date of the plan, not only the visible one, and keeps each non-empty chosen
        // slot id in date order.
        JsonArray chosen = new JsonArray();
        for (LiveRescheduleDate.Dates date : datesOfPlan()) {
            String slot = date.getSelectedTimeSlot();
            if (slot != null && !slot.isEmpty()) {
                chosen.add(slot);
            }
        }
        String total = String.valueOf(AppUtils.liveRescheduleDates.get(0).getTotalCount());
        // Example: with a total of 4 and slots chosen on only 3 dates, the toast reads "Select 4
        // Slots" and no request is sent.
        if (!String.valueOf(chosen.size()).equals(total)) {
            AppUtils.INSTANCE.showToast(this, "Select " + total + " Slots");
            return;
        }
        JsonObject request = new JsonObject();
        request.add("id", chosen);
        request.addProperty("userid", userId());
        request.addProperty("status", "");
        request.addProperty("reschedule_id", "");
        request.addProperty("trainer_id", trainerId);
        request.addProperty("plan_id", planId);
        request.addProperty("planBookingNo", AppUtils.planBookingNo);
        AppUtils.INSTANCE.showLoading(this, true);
        ApiClient.createApi().scheduleBooking(request).enqueue(new ScheduleBookingCallback(this));
    }
}
