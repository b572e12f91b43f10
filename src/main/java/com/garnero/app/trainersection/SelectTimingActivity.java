/*
 * Lets the user choose one time slot for each scheduled date of the first entry in
 * AppUtils.livePayments, then books those slots. onStart fills the header texts and the date list,
 * and shows time slots from the shared AppUtils.trainerTimings cache, or fetches them with
 * loadSchedule when that cache is empty. A date tap goes through DateClickHandler, which updates
 * the date fields and reloads slots, and a slot pick rebuilds the slot list through
 * populateTimeSlots. Confirm gathers each date's non-empty selected slot into
 * AppUtils.selectedSlots and calls bookSlots only when that count equals the plan total. State
 * passes through static AppUtils fields, and onStart and confirm both read
 * AppUtils.livePayments.get(0), so that entry has to be present.
 */
package com.garnero.app.trainersection;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garnero.app.R;
import com.garnero.app.model.LivePaymentComplete;
import com.garnero.app.model.SelectTrainerTimingDataClass;

import app.api.ApiClient;
import app.trainer.adapter.DateAdapter;
import app.trainer.adapter.EmptyDialogClickListener;
import app.trainer.adapter.SelectTimingBackClickListener;
import app.trainer.adapter.SelectTimingCallback;
import app.trainer.adapter.SelectTimingDialogClickListener;
import app.trainer.adapter.SelectTrainerTimingAdapter;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.SharedPrefUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity responsible for allowing the user to pick individual class
 * time-slots for each scheduled date.
 */
public final class SelectTimingActivity extends AppCompatActivity {

    /**
     * Read from the "value" extra and sent as trainer_id in both the schedule request and the
     * booking request.
     */
    public String trainerId = "";
    /**
     * Starts as the "currentDate" extra, is replaced by each tapped date, and is copied into
     * AppUtils.slotsDate by loadSchedule.
     */
    public String currentDate = "";
    /**
     * Set to the plan's schedule date in onStart and to the tapped date by DateClickHandler;
     * loadSchedule sends it as "date".
     */
    public String selectedDate = "";
    /**
     * Read from the "planId" extra and sent as plan_id in both requests.
     */
    public String planId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_timing);

        // Clears the shared booking state before this screen uses it; onStart sets bookingDate
        // again from the plan.
        AppUtils.bookingDate = "";
        AppUtils.selectedTab = 0;
        AppUtils.timingScreenMode = "";

        Bundle extras = getIntent().getExtras();
        // Starting the activity without extras throws a NullPointerException here; a missing key
        // makes getString return null, which replaces the "" defaults.
        Intrinsics.checkNotNull(extras);
        trainerId = extras.getString("value");
        currentDate = extras.getString("currentDate");
        planId = extras.getString("planId");

        ((AppCompatImageButton) findViewById(R.id.back)).setOnClickListener(
                new SelectTimingBackClickListener(this));

        MaterialButton confirmSchedule = (MaterialButton) findViewById(R.id.confirmSchedule);
        confirmSchedule.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                // A new array on each press stops slots from an earlier press from adding up.
                AppUtils.selectedSlots = new JsonArray();

                ArrayList<LivePaymentComplete.Dates> dates = AppUtils.livePayments.get(0).getDates();
                Intrinsics.checkNotNull(dates);
                Iterator<LivePaymentComplete.Dates> iterator = dates.iterator();
                while (iterator.hasNext()) {
                    LivePaymentComplete.Dates dates1 = iterator.next();
                    // A date without a chosen slot is expected to hold an empty string; a null
                    // value fails checkNotNull with a NullPointerException.
                    String selected = dates1.getSelectedTimeSlot();
                    Intrinsics.checkNotNull(selected);
                    if (selected.length() > 0) {
                        AppUtils.selectedSlots.add(dates1.getSelectedTimeSlot());
                    }
                }

                // Make sure the user chose exactly the right number of slots.
                if (String.valueOf(AppUtils.selectedSlots.size())
                        .compareTo(String.valueOf(AppUtils.livePayments.get(0).getTotalCount())) >= 0
                        && String.valueOf(AppUtils.selectedSlots.size())
                        .compareTo(String.valueOf(AppUtils.livePayments.get(0).getTotalCount())) <= 0) {

                    // Reached only when the decimal strings of both counts are identical. With 3
                    // slots chosen and a total of 3 the booking is sent; with 2 chosen the toast
                    // reads "Select 3 Slots".
                    AppUtils.INSTANCE.showLoading(SelectTimingActivity.this, true);
                    SelectTimingActivity.this.bookSlots();
                } else {
                    // Nothing is sent, and selectedSlots keeps the partial list until the next
                    // press rebuilds it.
                    AppUtils.INSTANCE.showToast(SelectTimingActivity.this,
                            "Select " + AppUtils.livePayments.get(0).getTotalCount() + " Slots");
                }
            }
        });
    }

    /**
     * Uploads the chosen time slots to the booking endpoint.
     */
    private void bookSlots() {
        JsonObject jsonBuilder = new JsonObject();
        try {
            // Nothing here throws JSONException; this keeps the handler below legal.
            if (false) {
                throw (JSONException) null;
            }
            // "id" carries the array built by the confirm press, so that loop has to run before
            // this request is built.
            jsonBuilder.add("id", AppUtils.selectedSlots);
            jsonBuilder.addProperty("userid",
                    String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
            // status and reschedule_id always go out as empty strings on this screen.
            jsonBuilder.addProperty("status", "");
            jsonBuilder.addProperty("reschedule_id", "");
            jsonBuilder.addProperty("trainer_id", trainerId);
            jsonBuilder.addProperty("plan_id", planId);
            // The value of AppUtils.planBookingNo is sent under the key "planBookingNo".
            jsonBuilder.addProperty("planBookingNo", AppUtils.planBookingNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request runs asynchronously; SelectTimingCallback gets this activity to handle the
        // reply.
        ApiClient.createApi()
                .scheduleBooking(jsonBuilder)
                .enqueue(new SelectTimingCallback(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back only opens this dialog, and leaving the
        // screen is up to the "Yes" listener.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("You can select your slots in My subscription page. If you left this page");
        dialogBuilder.setTitle("Are You Sure want to Exit?");
        dialogBuilder.setIcon(R.mipmap.ic_app_icon_round);
        SelectTimingDialogClickListener yesListener = new SelectTimingDialogClickListener(this);
        dialogBuilder.setPositiveButton("Yes", yesListener);
        // "No" button: dismiss without action (no-op)
        dialogBuilder.setNegativeButton("No", EmptyDialogClickListener.INSTANCE);

        Dialog dialog = dialogBuilder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        // Not cancelable, so a touch outside or another Back press cannot dismiss it; the user has
        // to pick "Yes" or "No".
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Copies the plan's class total into the shared AppUtils.totalCount.
        AppUtils.totalCount = AppUtils.livePayments.get(0).getTotalCount();
        ((MaterialTextView) findViewById(R.id.bookClass)).setText(
                getResources().getString(R.string.you_can_select_up_to) + " "
                        + AppUtils.livePayments.get(0).getTotalCount() + " classes "
                        + getResources().getString(R.string.in_your_plan));

        // onStart runs each time the screen becomes visible again, so both dates reset to the
        // plan's schedule date even after the user tapped another date.
        AppUtils.bookingDate = AppUtils.livePayments.get(0).getScheduleDate();
        selectedDate = AppUtils.livePayments.get(0).getScheduleDate();
        ((MaterialTextView) findViewById(R.id.clickedDate)).setText(selectedDate);
        String bookingLabel = getResources().getString(R.string.book_a_1_class_with);
        String trainerName = AppUtils.livePayments.get(0).getTrainerName();
        Intrinsics.checkNotNull(trainerName);
        ((MaterialTextView) findViewById(R.id.bookingName)).setText(bookingLabel + " " + trainerName);

        RecyclerView dateRecyclerView = (RecyclerView) findViewById(R.id.bookedDateRecyclerView);
        ArrayList<LivePaymentComplete.Dates> dates = AppUtils.livePayments.get(0).getDates();
        Intrinsics.checkNotNull(dates);
        // Bound to this activity and passed to DateAdapter as its date callback.
        DateClickHandler clickHandler = new DateClickHandler(this);
        dateRecyclerView.setAdapter(new DateAdapter(this, dates, clickHandler));

        ArrayList<SelectTrainerTimingDataClass> trainerTimings = AppUtils.trainerTimings;
        // A non-empty cache is shown as it is, with no request, even when it was loaded for
        // another date.
        if (trainerTimings.isEmpty()) {
            loadSchedule();
        } else {
            RecyclerView timeSlotRecyclerView =
                    (RecyclerView) findViewById(R.id.liveClassTimeRecyclerView);
            // This path uses TimeSlotClickHandler and the fetch path uses TimeSlotClickRef; both
            // call populateTimeSlots on a slot pick.
            TimeSlotClickHandler slotClickHandler = new TimeSlotClickHandler(this);
            timeSlotRecyclerView.setAdapter(
                    new SelectTrainerTimingAdapter(
                            this, trainerTimings, slotClickHandler));
        }
    }

    /**
     * Fetches the trainer's time slots for the selected date and shows them.
     */
    public final void loadSchedule() {
        JsonObject jsonBuilder = new JsonObject();
        // The slots date is set from currentDate, which a date tap sets to the tapped date.
        AppUtils.slotsDate = String.valueOf(currentDate);
        try {
            // Nothing here throws JSONException; this keeps the handler below legal.
            if (false) {
                throw (JSONException) null;
            }
            // The request date is selectedDate, while currentDate only feeds AppUtils.slotsDate
            // above.
            jsonBuilder.addProperty("date", selectedDate);
            jsonBuilder.addProperty("trainer_id", trainerId);
            jsonBuilder.addProperty("plan_id", planId);
            jsonBuilder.addProperty("userid",
                    String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
            // The request type is always the fixed value "schedule".
            jsonBuilder.addProperty("type", "schedule");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.createApi().getAllSchedules(jsonBuilder)
                .enqueue(new Callback<ArrayList<SelectTrainerTimingDataClass>>() {
                    @Override
                    public void onResponse(
                            Call<ArrayList<SelectTrainerTimingDataClass>> call,
                            Response<ArrayList<SelectTrainerTimingDataClass>> response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        // An unsuccessful response leaves the cache and the list unchanged and
                        // shows no message.
                        if (response.isSuccessful()) {
                            ArrayList<SelectTrainerTimingDataClass> timings = AppUtils.trainerTimings;
                            // Clearing and refilling the same list object keeps
                            // AppUtils.trainerTimings pointing at the new slots; a successful
                            // reply with a null body fails checkNotNull below.
                            timings.clear();
                            Object body = response.body();
                            Intrinsics.checkNotNull(body);
                            timings.addAll((Collection<SelectTrainerTimingDataClass>) body);
                            RecyclerView timeSlotRecyclerView = (RecyclerView) findViewById(
                                    R.id.liveClassTimeRecyclerView);
                            TimeSlotClickRef slotClickHandler =
                                    new TimeSlotClickRef(SelectTimingActivity.this);
                            timeSlotRecyclerView.setAdapter(
                                    new SelectTrainerTimingAdapter(
                                            SelectTimingActivity.this, timings,
                                            slotClickHandler));
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<ArrayList<SelectTrainerTimingDataClass>> call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        // Any transport failure opens the no-internet screen instead of showing an
                        // error here.
                        AppUtils.INSTANCE.openNoInternet(SelectTimingActivity.this);
                    }
                });
    }

    /**
     * Handles a tapped date: stores it, shows it and loads its time slots.
     */
    static final class DateClickHandler extends FunctionReferenceImpl
            implements Function1 {
        DateClickHandler(SelectTimingActivity activity) {
            // The arity 1 and the activity given as receiver are kept by FunctionReferenceImpl,
            // and invoke reads that receiver back.
            super(1, activity, SelectTimingActivity.class, "onClickingDate",
                    "onClickingDate(Ljava/lang/String;)V", 0);
        }

        @Override
        public Object invoke(Object date) {
            String newDate = (String) date;
            SelectTimingActivity activity = (SelectTimingActivity) receiver;
            // All three fields take the tapped date, so the booking state, the next slot request
            // and the header agree; loadSchedule then fetches that date's slots.
            AppUtils.bookingDate = newDate;
            activity.currentDate = newDate;
            activity.selectedDate = newDate;
            ((MaterialTextView) activity.findViewById(R.id.clickedDate))
                    .setText(activity.selectedDate);
            activity.loadSchedule();
            // Function1 has to return a value, so the Kotlin Unit singleton is returned.
            return Unit.INSTANCE;
        }
    }

    /** Re-populates the time slot list from the cached trainer timings. */
    public static final void populateTimeSlots(SelectTimingActivity activity, String selectedDate) {
        // Builds a new adapter over the shared AppUtils.trainerTimings list and a new
        // TimeSlotClickRef, so every row is redrawn after a pick.
        RecyclerView timeSlotRecyclerView =
                (RecyclerView) activity.findViewById(R.id.liveClassTimeRecyclerView);
        ArrayList<SelectTrainerTimingDataClass> timings = AppUtils.trainerTimings;
        TimeSlotClickRef slotClickHandler = new TimeSlotClickRef(activity);
        timeSlotRecyclerView.setAdapter(
                new SelectTrainerTimingAdapter(
                        activity, timings, slotClickHandler));
    }

    /** Refreshes the time slot list when a slot is picked. */
    private static final class TimeSlotClickHandler extends FunctionReferenceImpl
            implements Function1 {
        /**
         * The same binding as TimeSlotClickRef: arity 1 with this activity as receiver.
         */
        TimeSlotClickHandler(SelectTimingActivity activity) {
            super(1, activity, SelectTimingActivity.class, "onClicked",
                    "onClicked(Ljava/lang/String;)V", 0);
        }

        @Override
        public Object invoke(Object date) {
            String selected = (String) date;
            // The receiver is the activity given to the constructor.
            SelectTimingActivity.populateTimeSlots((SelectTimingActivity) receiver, selected);
            return Unit.INSTANCE;
        }
    }
}
