/*
 * Loads the purchased plan for the trainer and plan ids taken from the intent, and hands the reply
 * to BookTrainerCallback. The intro video and the book action both read the first entry of
 * AppUtils.bookTrainers, so they depend on that list being filled. Booking turns that entry into a
 * single LivePaymentComplete in AppUtils.livePayments and opens SelectTimingActivity.
 */
package com.garnero.app.trainersection;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.gson.JsonObject;
import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;
import com.garnero.app.model.LivePaymentComplete;
import com.garnero.app.model.MediaPlayerDataClass;

import app.api.ApiClient;
import app.trainer.adapter.BookTrainerCallback;
import app.trainer.adapter.BookingBackClickListener;
import app.util.AppUtils;
import app.util.MediaPlayerLauncher;
import app.util.SharedPrefUtils;

/**
 * The booked trainer plan (android_purchased_plan.php): trainer, schedule rows, overview and
 * expertise. A schedule row's "book" opens SelectTimingActivity.
 */
public final class BookingTrainerActivity extends AppCompatActivity {

    /** Trainer id from extra "value", plan id from extra "planId". */
    public String trainerId = "";
    public String planId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_trainer);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing extras default to empty strings, as they also do when there are no extras at
            // all, so the request below never carries null ids.
            trainerId = extras.getString("value", "");
            planId = extras.getString("planId", "");
        }
        ((AppCompatImageButton) findViewById(R.id.back)).setOnClickListener(new BookingBackClickListener(this));
        ((AppCompatImageButton) findViewById(R.id.play)).setOnClickListener(v -> playIntro());

        AppUtils.INSTANCE.showLoading(this, true);
        JsonObject body = new JsonObject();
        body.addProperty("userid", String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
        body.addProperty("trainer_id", trainerId);
        body.addProperty("plan_id", planId);
        ApiClient.createApi().getAndroidPurchasedPlan(body).enqueue(new BookTrainerCallback(this));
    }

    /** Plays the trainer's intro video (content type "5", as the bookmarked trainer videos). */
    private void playIntro() {
        // A tap before the plan data is in the list does nothing, instead of reading a missing
        // first entry.
        if (AppUtils.bookTrainers.isEmpty()) {
            return;
        }
        BookTrainerDataClass trainer = AppUtils.bookTrainers.get(0);
        MediaPlayerDataClass media = new MediaPlayerDataClass(trainer.getVideo_url(), trainerId,
                String.valueOf(trainer.isVideoBookmarked()), "5", "", "5", trainer.getName(), "", "", "", "", "",
                null, false, null, null);
        MediaPlayerLauncher.startMediaPlayer(this, media);
    }

    /**
     * A schedule row's "book": the booked plan's dates and sessions left become the live payment
     * that SelectTimingActivity picks slots for, as after paying on the trainer's details.
     */
    public final void onItemCLickListener() {
        BookTrainerDataClass booked = AppUtils.bookTrainers.get(0);
        String scheduleDate = "";
        ArrayList<LivePaymentComplete.Dates> dates = new ArrayList<>();
        // Every overview entry of type schedule, in any letter case, adds its dates in list order,
        // and the last such entry sets scheduleDate. With two schedule entries, both sets of dates
        // are kept and the second entry's date is used; with none, the date is empty and no dates
        // are added.
        for (BookTrainerDataClass.Overview overview : booked.getOverview()) {
            if ("schedule".equalsIgnoreCase(overview.getType())) {
                scheduleDate = overview.getScheduleDate();
                for (BookTrainerDataClass.Dates d : overview.getDates()) {
                    dates.add(new LivePaymentComplete.Dates(d.getDay(), d.getDate(), d.getGiveDate(), d.getSelectedTimeSlot()));
                }
            }
        }
        // The loaded plan's id replaces the intent's only when it is non-empty, so an empty server
        // value keeps the original.
        if (booked.getPlan_id() != null && !booked.getPlan_id().isEmpty()) {
            planId = booked.getPlan_id();
        }
        // Clearing first leaves exactly one live payment, shaped like a successful payment reply
        // with status "200", for SelectTimingActivity to read.
        AppUtils.livePayments.clear();
        AppUtils.livePayments.add(new LivePaymentComplete("200", booked.getMessage(), booked.getPlanBookingNo(),
                booked.getTotalCount(), scheduleDate, booked.getName(), dates));
        // The booking number is also kept as text in AppUtils.planBookingNo, alongside the copy
        // inside the live payment.
        AppUtils.planBookingNo = String.valueOf(booked.getPlanBookingNo());
        Intent intent = new Intent(this, SelectTimingActivity.class);
        intent.putExtra("value", trainerId);
        intent.putExtra("planId", planId);
        intent.putExtra("currentDate", scheduleDate);
        startActivity(intent);
    }
}
