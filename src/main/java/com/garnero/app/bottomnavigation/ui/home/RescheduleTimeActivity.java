/*
 * Lets a user pick a new date and time slot for an existing booking and submit it as a reschedule.
 * Most state is shared through AppUtils fields. onCreate resets bookingDate and sets
 * timingScreenMode. onStart builds the date list from AppUtils.rescheduleTimes, then either shows
 * the cached AppUtils.trainerTimings or calls fetchTimeSlots to load them. Tapping a date stores
 * it in currentDate and bookingDate and reloads the slots. The confirm button reads the chosen
 * slot back out of the rescheduleTimes dates and posts one scheduleBooking request for each entry
 * that has one.
 */
package com.garnero.app.bottomnavigation.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.RescheduleTimeDataClass;
import com.garnero.app.model.SelectTrainerTimingDataClass;

import app.trainer.adapter.SelectTrainerTimingAdapter;
import app.api.ApiClient;
import app.home.adapter.RescheduleBackClickListener;
import app.home.adapter.RescheduleClickHandler;
import app.home.adapter.RescheduleUpdateCallback;
import app.home.adapter.RescheduleDateAdapter;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.SharedPrefUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import common.helpers.ResponseUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.json.JSONException;

public final class RescheduleTimeActivity extends AppCompatActivity {
    /**
     * Index of the rescheduleTimes entry whose trainer name and total count fill the header texts
     * in onStart. It is fixed at 0.
     */
    public static final int DEFAULT_POSITION;
    public String trainerId = "";
    public String currentDate = "";
    public String bookingId = "";
    public String id = "";
    /**
     * Written only by the confirm click handler. It is cleared again before each entry's dates are
     * scanned.
     */
    public String selectedTimeSlot = "";
    public String planId = "";

    static {
        DEFAULT_POSITION = 0;
    }

    /**
     * Rebuilds the time list from the shared AppUtils.trainerTimings and routes item clicks to a
     * RescheduleClickHandler for the given activity. TimeSlotClickHandler and the local
     * TimeClickedFunction call it with their bound activity.
     */
    public static final void populateTimeSlots(RescheduleTimeActivity rescheduleTimeActivity, String str) {
        RecyclerView recyclerView = (RecyclerView) rescheduleTimeActivity.findViewById(R.id.liveClassTimeRecyclerView);
        AppUtils appUtils = AppUtils.INSTANCE;
        recyclerView.setAdapter(new SelectTrainerTimingAdapter(rescheduleTimeActivity, AppUtils.trainerTimings, new RescheduleClickHandler(rescheduleTimeActivity)));
    }

    /**
     * Requests the trainer's slots for currentDate. It records that date as the slots date first,
     * so it matches the request that is sent.
     */
    public final void fetchTimeSlots() {
        JsonObject params = new JsonObject();
        AppUtils.slotsDate = String.valueOf(this.currentDate);
        String str = "date";
        String str2 = "trainer_id";
        String str3 = "plan_id";
        String str4 = "userid";
        String str5 = "type";
        try {
            // Keeps the JSONException handler valid; nothing in this block throws it.
            if (false) {
                throw (JSONException) null;
            }
            params.addProperty(str, this.currentDate);
            params.addProperty(str2, this.trainerId);
            params.addProperty(str3, this.planId);
            // The user id is read from saved preferences on every call, not taken from the intent.
            params.addProperty(str4, String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
            params.addProperty(str5, "reschedule");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        RescheduleTimeActivity rescheduleTimeActivity = this;
        // The loader shown here is hidden in both onResponse and onFailure, so every outcome of
        // the call clears it.
        AppUtils.INSTANCE.showLoading(rescheduleTimeActivity, true);
        ApiClient.createApi().getAllSchedules(params).enqueue(new Callback<ArrayList<SelectTrainerTimingDataClass>>() {
            @Override
            public void onResponse(Call<ArrayList<SelectTrainerTimingDataClass>> call,
                    Response<ArrayList<SelectTrainerTimingDataClass>> response) {
                AppUtils.INSTANCE.showLoading(RescheduleTimeActivity.this, false);
                // Only a response that passes ResponseUtils.validate replaces the slots. Otherwise
                // the loader is hidden and the old list and adapter stay as they were.
                if (ResponseUtils.validate(call, "call", response, "response")) {
                    ArrayList<SelectTrainerTimingDataClass> list = AppUtils.trainerTimings;
                    // The shared list is cleared and refilled in place, not replaced, so every
                    // holder of AppUtils.trainerTimings sees the new slots. A later onStart then
                    // finds it non-empty and reuses it instead of fetching.
                    list.clear();
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    list.addAll((Collection) body);
                    RescheduleTimeActivity activity = RescheduleTimeActivity.this;
                    ((RecyclerView) activity.findViewById(R.id.liveClassTimeRecyclerView))
                            .setAdapter(new SelectTrainerTimingAdapter(activity, list, new RescheduleClickHandler(activity)));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SelectTrainerTimingDataClass>> call, Throwable t) {
                AppUtils appUtils = AppUtils.INSTANCE;
                // A network failure hides the loader and opens the no-internet screen. The cached
                // slot list is left as it was.
                appUtils.showLoading(RescheduleTimeActivity.this, false);
                appUtils.openNoInternet(RescheduleTimeActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        AppUtils appUtils = AppUtils.INSTANCE;
        // Clearing the cached timings makes the next onStart call fetchTimeSlots instead of
        // showing the slots of this visit. The shared booking date is reset as well.
        AppUtils.trainerTimings.clear();
        AppUtils.bookingDate = "";
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_time);
        AppUtils appUtils = AppUtils.INSTANCE;
        // bookingDate is cleared first and then set to the intent's date once the extras have been
        // read below.
        AppUtils.bookingDate = "";
        AppUtils.timingScreenMode = "reschedule";
        Bundle extras = getIntent().getExtras();
        // Starting without extras throws here. A missing key leaves the matching field null
        // instead of the empty default.
        Intrinsics.checkNotNull(extras);
        // The trainer id arrives under the key "value".
        this.trainerId = extras.getString("value");
        this.currentDate = extras.getString("currentDate");
        this.bookingId = extras.getString("bookingId");
        this.id = extras.getString("id");
        this.planId = extras.getString("planId");
        AppUtils.bookingDate = this.currentDate;
        ((MaterialTextView) findViewById(R.id.clickedDate)).setText(this.currentDate);
        ((AppCompatImageButton) findViewById(R.id.back)).setOnClickListener(new RescheduleBackClickListener(this));
        ((MaterialButton) findViewById(R.id.confirmSchedule)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                AppUtils appUtils = AppUtils.INSTANCE;
                // Each rescheduleTimes entry is handled on its own. Entries with no dates are
                // skipped. An entry without a chosen slot shows a toast and the loop moves on.
                // Every entry with a slot sends its own scheduleBooking request, so two ready
                // entries mean two requests.
                for (RescheduleTimeDataClass rescheduleTimeDataClass : AppUtils.rescheduleTimes) {
                    ArrayList<RescheduleTimeDataClass.Dates> list = new ArrayList<>();
                    Collection dates = rescheduleTimeDataClass.getDates();
                    Intrinsics.checkNotNull(dates);
                    if (!dates.isEmpty()) {
                        list.addAll(rescheduleTimeDataClass.getDates());
                        if (!list.isEmpty()) {
                            // Within one entry, the last date with a non-empty slot wins. The
                            // field is reset first, so a slot from an earlier entry or an earlier
                            // click does not carry over.
                            RescheduleTimeActivity.this.selectedTimeSlot = "";
                            for (RescheduleTimeDataClass.Dates date : list) {
                                // Example: dates whose slots are "", "s1", "" and "s2" leave "s2"
                                // as the selected slot.
                                String slot = date.getSelectedTimeSlot();
                                Intrinsics.checkNotNull(slot);
                                if (slot.length() > 0) {
                                    RescheduleTimeActivity.this.selectedTimeSlot = date.getSelectedTimeSlot();
                                }
                            }
                        }
                        String selected = RescheduleTimeActivity.this.selectedTimeSlot;
                        Intrinsics.checkNotNull(selected);
                        // Example: an entry with a total count of 2 and no chosen slot shows
                        // "Select 2 Slot", and no request is sent for it.
                        if (selected.length() == 0) {
                            AppUtils.INSTANCE.showToast(RescheduleTimeActivity.this,
                                    "Select " + rescheduleTimeDataClass.getTotalCount() + " Slot");
                            continue;
                        }
                        // The loader is shown before the request. The reply goes to a
                        // RescheduleUpdateCallback bound to this activity.
                        AppUtils.INSTANCE.showLoading(RescheduleTimeActivity.this, true);
                        RescheduleTimeActivity activity = RescheduleTimeActivity.this;
                        String slotId = activity.selectedTimeSlot;
                        String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(activity).getUserId());
                        JsonObject params = new JsonObject();
                        try {
                            // Keeps the JSONException handler valid; nothing in this block throws it.
                            if (false) {
                                throw (JSONException) null;
                            }
                            params.addProperty("id", activity.id);
                            params.addProperty("userid", userId);
                            params.addProperty("status", "reschedule");
                            // The chosen slot is sent as reschedule_id. The id, bookingId, trainer
                            // and plan are the values the intent supplied.
                            params.addProperty("reschedule_id", slotId);
                            params.addProperty("bookingId", activity.bookingId);
                            params.addProperty("trainer_id", activity.trainerId);
                            params.addProperty("plan_id", activity.planId);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        ApiClient.createApi().scheduleBooking(params).enqueue(new RescheduleUpdateCallback(activity));
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        // onStart runs on every return to the screen, so the headers, the date list and the time
        // list are rebuilt each time from the current shared lists.
        super.onStart();
        AppUtils appUtils = AppUtils.INSTANCE;
        ArrayList<RescheduleTimeDataClass> data = AppUtils.rescheduleTimes;
        if (!data.isEmpty()) {
            MaterialTextView materialTextView = (MaterialTextView) findViewById(R.id.bookingName);
            String string = getResources().getString(R.string.book_a_1_class_with);
            // Both header texts come from entry 0 only. The trainer name is appended after the
            // book-a-class string, with one space between them.
            String trainerName = data.get(DEFAULT_POSITION).getTrainerName();
            Intrinsics.checkNotNull(trainerName);
            materialTextView.setText(string + " " + trainerName);
            MaterialTextView materialTextView2 = (MaterialTextView) findViewById(R.id.bookClass);
            String string2 = getResources().getString(R.string.you_can_select_up_to);
            // Example: a total count of 3 gives the you-can-select string, then " 3 classes ",
            // then the in-your-plan string.
            materialTextView2.setText(string2 + " " + data.get(DEFAULT_POSITION).getTotalCount() + " classes "
                    + getResources().getString(R.string.in_your_plan));
            for (RescheduleTimeDataClass rescheduleTimeDataClass : data) {
                ArrayList<RescheduleTimeDataClass.Dates> list = new ArrayList<>();
                Collection dates = rescheduleTimeDataClass.getDates();
                Intrinsics.checkNotNull(dates);
                if (!dates.isEmpty()) {
                    list.addAll(rescheduleTimeDataClass.getDates());
                    if (!list.isEmpty()) {
                        // Every date of an entry attaches a new adapter over that entry's whole
                        // date list. The adapter left in place is therefore the one built for the
                        // last entry that has dates.
                        for (RescheduleTimeDataClass.Dates dates2 : list) {
                            // Function reference bound to this activity. RescheduleDateAdapter
                            // calls it with the tapped date string.
                            final class DateClickedFunction extends FunctionReferenceImpl implements Function1 {
                                @Override
                                public Object invoke(Object o) {
                                    String date = (String) o;
                                    RescheduleTimeActivity activity = (RescheduleTimeActivity) this.receiver;
                                    int position = RescheduleTimeActivity.DEFAULT_POSITION;
                                    Objects.requireNonNull(activity);
                                    AppUtils appUtils = AppUtils.INSTANCE;
                                    // The tapped date becomes both the shared bookingDate and
                                    // currentDate and is shown in the header. fetchTimeSlots then
                                    // records it as the slots date and reloads the slots for it.
                                    AppUtils.bookingDate = date;
                                    activity.currentDate = date;
                                    ((MaterialTextView) activity.findViewById(R.id.clickedDate)).setText(activity.currentDate);
                                    activity.fetchTimeSlots();
                                    return Unit.INSTANCE;
                                }

                                public DateClickedFunction(RescheduleTimeActivity activity) {
                                    super(1, activity, RescheduleTimeActivity.class, "onDateClicked",
                                            "onDateClicked(Ljava/lang/String;)V", 0);
                                }
                            }
                            RescheduleDateAdapter adapter = new RescheduleDateAdapter(this, list, new DateClickedFunction(this));
                            ((RecyclerView) findViewById(R.id.bookedDateRecyclerView)).setAdapter(adapter);
                        }
                    }
                }
            }
        }
        AppUtils appUtils3 = AppUtils.INSTANCE;
        ArrayList<SelectTrainerTimingDataClass> list2 = AppUtils.trainerTimings;
        // An empty cache, for example after onBackPressed cleared it, triggers a fetch. Otherwise
        // the cached slots are shown without a request.
        if (list2.isEmpty()) {
            fetchTimeSlots();
        } else {
            // Clicks from this adapter go through populateTimeSlots. That call attaches a new
            // adapter over the same shared list that uses a RescheduleClickHandler in place of
            // this function.
            final class TimeClickedFunction extends FunctionReferenceImpl implements Function1 {
                @Override
                public Object invoke(Object o) {
                    String time = (String) o;
                    RescheduleTimeActivity.populateTimeSlots((RescheduleTimeActivity) receiver, time);
                    return Unit.INSTANCE;
                }

                public TimeClickedFunction(RescheduleTimeActivity activity) {
                    super(1, activity, RescheduleTimeActivity.class, "onClicked", "onClicked(Ljava/lang/String;)V", 0);
                }
            }
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.liveClassTimeRecyclerView);
            recyclerView.setAdapter(new SelectTrainerTimingAdapter(this, list2, new TimeClickedFunction(this)));
        }
    }
}
