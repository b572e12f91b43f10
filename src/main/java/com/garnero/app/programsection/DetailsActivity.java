/*
 * Shows one program's details, which it gets by one of two paths that end in the same place.
 * onCreate stores the extras, wires the header buttons, creates the view model and attaches
 * DetailsObserver to its LiveData before any fetch starts. Type "2" then goes through
 * fetchProgramDetails, which writes Success or Error into that LiveData itself; every other type
 * goes through the view model. Reminder state is shared with the schedule sheet: selectedHour and
 * selectedMinute give the time, each marked day calls scheduleDayReminder, and onMarkedChanged
 * keeps the everyday box in step with AppUtils.scheduleDays. AppUtils also holds the current
 * program type and the loaded details for other classes.
 */
package com.garnero.app.programsection;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsService;
import app.analytics.model.AnalyticsEvent;
import app.api.ApiClient;
import app.loginredirect.BackClickListener;
import app.loginredirect.BookmarkCallback;
import app.loginredirect.DetailsObserver;
import app.loginredirect.Hilt_DetailsActivity;
import app.loginredirect.OpenSubscriptionAction;
import app.loginredirect.PaymentAdapter;
import app.loginredirect.ProgramDetailViewModel;
import app.loginredirect.ProgramViewModelFactory;
import app.loginredirect.ScheduleClickListener;
import app.loginredirect.ScheduleListener;
import app.loginredirect.ShareClickListener;
import app.loginredirect.TopImageListener;
import app.repository.ProgramRepository;
import app.util.AppUtils;
import app.util.Resource;
import app.util.SharedPrefUtils;

import com.garnero.app.R;
import com.garnero.app.localstorage.LocalDatabase;
import com.garnero.app.model.PaymentDataClass;
import com.garnero.app.model.ProgramDetailsDataClass;
import com.garnero.app.receiver.AlarmReceiver;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Program details: loads the program given by the "value" extra (type "0" program, "2" yoga, ""
 * bookmark) and shows its header with the Sessions and Overview tabs (DetailsObserver). Back,
 * share, bookmark and the reminder sheet use the listeners in app.loginredirect.
 */
public class DetailsActivity extends Hilt_DetailsActivity implements ScheduleListener, TopImageListener {
    /**
     * May be null; trackEvent then drops events rather than failing.
     */
    public AnalyticsService analyticsService;
    public ProgramDetailViewModel programDetailViewModel;
    public boolean shouldRefresh;
    /**
     * Ids and type start as empty strings, and onCreate turns absent extras into empty strings
     * too, so the string comparisons and concatenation below never meet null.
     */
    public String programId = "";
    public String programType = "";
    public String userId = "";
    public String selectedTime = "";
    /**
     * The reminder time that scheduleDayReminder uses; both stay 0, meaning midnight, until
     * something sets them.
     */
    public int selectedHour;
    public int selectedMinute;
    public int alarmHour;
    public int alarmMinute;
    /**
     * May stay null; onMarkedChanged checks it before ticking.
     */
    public AppCompatCheckBox everydayCheckBox;

    public AppCompatCheckBox getEverydayCheckBox() {
        return everydayCheckBox;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        String value = getIntent().getStringExtra("value");
        String type = getIntent().getStringExtra("type");
        programId = value == null ? "" : value;
        programType = type == null ? "" : type;
        userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId());
        // Kept in AppUtils as well, so other classes can see which type of program is open.
        AppUtils.programType = programType;
        Calendar now = Calendar.getInstance();
        alarmHour = now.get(Calendar.HOUR_OF_DAY);
        alarmMinute = now.get(Calendar.MINUTE);

        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.schedule).setOnClickListener(new ScheduleClickListener(this));
        findViewById(R.id.bookmark).setOnClickListener(v -> toggleBookmark());
        findViewById(R.id.premium).setOnClickListener(v -> new OpenSubscriptionAction(this).invoke());

        programDetailViewModel = new ViewModelProvider(this,
                new ProgramViewModelFactory(new ProgramRepository(LocalDatabase.getAppDatabase(this))))
                .get(ProgramDetailViewModel.class);
        // The observer is attached before any fetch, so a reply that fetchProgramDetails writes to
        // the LiveData is not missed.
        programDetailViewModel.getProgramDetail().observe(this, new DetailsObserver(this));
        AppUtils.INSTANCE.showLoading(this, true);
        // Type "2" (yoga) bypasses the view model and its cache; every other type, including the
        // empty type used for bookmarks, goes through it.
        if ("2".equals(programType)) {
            fetchProgramDetails(programId, programType);
        } else {
            initViewModel(programId, programType);
        }
    }

    /** Program (and bookmark) details through the view model and its Room cache. */
    public void initViewModel(String id, String type) {
        programDetailViewModel.getProgramDetail(id, userId);
    }

    /** Yoga details straight from yogaDetails.php, shown by the same observer. */
    public void fetchProgramDetails(String id, String type) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("userid", userId);
        body.addProperty("type", type);
        // Retrofit on Android delivers these callbacks on the main thread, which setValue on the
        // LiveData requires.
        ApiClient.createApi().getYogaDetails(body).enqueue(new Callback<ProgramDetailsDataClass>() {
            @Override
            public void onResponse(Call<ProgramDetailsDataClass> call, Response<ProgramDetailsDataClass> response) {
                ProgramDetailsDataClass details = response.body();
                // Success needs all three: an HTTP success, a parsed body and status_code "200".
                // Anything else becomes an Error for the same observer.
                if (response.isSuccessful() && details != null && "200".equals(details.getStatus_code())) {
                    programDetailViewModel.getProgramDetail().setValue(new Resource.Success<>(details));
                } else {
                    // With no body, the HTTP reason phrase is used; otherwise the server message
                    // is used, passed through String.valueOf, so a null message turns into the
                    // text "null".
                    programDetailViewModel.getProgramDetail().setValue(
                            new Resource.Error<>(details == null ? response.message() : String.valueOf(details.getMessage())));
                }
            }

            @Override
            public void onFailure(Call<ProgramDetailsDataClass> call, Throwable t) {
                // A network failure posts an Error with an empty message.
                programDetailViewModel.getProgramDetail().setValue(new Resource.Error<>(""));
            }
        });
    }

    /** Premium program: the benefits and price of its plan, listed under the premium button. */
    public void fetchPaymentDetails(String id) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("userid", userId);
        ApiClient.createApi().getBenefits(body).enqueue(new Callback<PaymentDataClass>() {
            @Override
            public void onResponse(Call<PaymentDataClass> call, Response<PaymentDataClass> response) {
                PaymentDataClass payment = response.body();
                // The benefits list is filled and shown only on a full success; on any other
                // reply, or on failure, it stays as the layout left it.
                if (response.isSuccessful() && payment != null && payment.getBenefits() != null) {
                    RecyclerView benefits = findViewById(R.id.benefits);
                    benefits.setAdapter(new PaymentAdapter(DetailsActivity.this, payment.getBenefits()));
                    benefits.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<PaymentDataClass> call, Throwable t) {
            }
        });
    }

    /** bookMark.php toggles the program's bookmark; BookmarkCallback shows the answer. */
    public void toggleBookmark() {
        JsonObject body = new JsonObject();
        body.addProperty("userid", userId);
        body.addProperty("programid", programId);
        // Example: type "0" or "" sends "0", and type "2" sends "2", so bookmarks opened with an
        // empty type are sent as programs.
        body.addProperty("type", "0".equals(programType) || programType.isEmpty() ? "0" : programType);
        ApiClient.createApi().updateBookmark(body).enqueue(new BookmarkCallback(this, programId));
    }

    /**
     * Weekly reminder on day dayId ("1" = Sunday ... "7" = Saturday, as Calendar numbers them) at
     * the picked time, through AlarmReceiver.
     */
    public void scheduleDayReminder(String dayId) {
        // A non-numeric dayId throws NumberFormatException here.
        int day = Integer.parseInt(dayId);
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK moves the date within the current week, so the chosen day may already lie in
        // the past.
        calendar.set(Calendar.DAY_OF_WEEK, day);
        calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
        calendar.set(Calendar.MINUTE, selectedMinute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: on a Wednesday, dayId "2" (Monday) at 09:00 lands on this week's Monday, which
        // has passed, so it moves to next Monday. A time later today, on today's day, stays today.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
        }
        Intent intent = new Intent(this, AlarmReceiver.class);
        // The name and link come from the first loaded program in AppUtils; when none is loaded,
        // both extras are empty.
        ProgramDetailsDataClass program = AppUtils.programDetails.isEmpty() ? null : AppUtils.programDetails.get(0);
        intent.putExtra("deeplink", program == null ? "" : String.valueOf(program.getShare_link()));
        intent.putExtra("extra_program_name", program == null ? "" : String.valueOf(program.getName()));
        // One alarm per program and day, so each marked day keeps its own weekly alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, (programId + dayId).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The request code depends only on program and day, so scheduling the same day again
        // replaces that alarm and, through FLAG_UPDATE_CURRENT, its extras.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Repeats every seven days, counted in milliseconds. Android treats repeating alarms as
        // inexact, so delivery may drift from the set minute.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
    }

    public void logEvent(String name, Map<String, ?> parameters) {
        trackEvent(name, parameters);
    }

    @SuppressWarnings("unchecked")
    public void trackEvent(String name, Map<String, ?> parameters) {
        if (analyticsService != null) {
            // The cast only changes the static type; the same map object reaches the event.
            analyticsService.trackEvent(new AnalyticsEvent(name, "", null, null, null, (Map<String, Object>) parameters, null));
        }
    }

    @Override
    public void onMarkedChanged(boolean markedDay) {
        // "Everyday" is ticked only while every day is marked.
        boolean all = true;
        // An empty scheduleDays list leaves all true, so the box is ticked when no days exist.
        for (com.garnero.app.model.ScheduleDayData day : AppUtils.scheduleDays) {
            // A null marked value counts as unmarked.
            if (!Boolean.TRUE.equals(day.getMarked())) {
                all = false;
            }
        }
        // Stored in AppUtils for other classes, then mirrored to the box when the box exists.
        AppUtils.allDaysSelected = all;
        if (everydayCheckBox != null) {
            everydayCheckBox.setChecked(all);
        }
    }

    @Override
    public void onTopImageSelected(String position, ProgramDetailsDataClass.TopImageData topImageData) {
        // Only a non-empty link is opened; position plays no part.
        if (topImageData != null && topImageData.getLink() != null && !topImageData.getLink().isEmpty()) {
            AppUtils.INSTANCE.openUrl(this, topImageData.getLink());
        }
    }
}
