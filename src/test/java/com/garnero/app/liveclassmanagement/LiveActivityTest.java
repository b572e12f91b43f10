/*
 * Tests the live class calendar screen against the local server. setUp stores a signed-in user,
 * fills AppUtils.liveItems and AppUtils.filterOptions from the server, clears the other static
 * booking state, and takes the date strip from the live item whose type is "button". open() starts
 * the screen and waits both for allClass.php and for the "Sunrise Live" row. Tests then click a
 * date, a class row, the filter arrow or back, and check the requests and intents that follow. The
 * controller is kept so a test can cycle the activity through stop and restart and tearDown can
 * destroy it.
 */
package com.garnero.app.liveclassmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.filter.FilterActivity;
import com.garnero.app.livemanagement.LiveClassEnrollActivity;
import com.garnero.app.model.FilterDataClass;
import com.garnero.app.model.LiveDataClass;
import com.garnero.backend.BackendServer;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.liveclass.DateAdapter;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The live class calendar. The Live tab's "Schedule" button starts LiveActivity after the tab
 * has filled AppUtils.liveItems (and the body/mind tabs AppUtils.filterOptions); the test fills them
 * from the same calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    private BackendServer server;
    private BackendServer.User user;
    /**
     * Set by open(); JUnit makes a new instance for each test, so it is null when a test never
     * opened the screen.
     */
    private ActivityController<LiveActivity> controller;
    /**
     * The dates of the "button" item in liveItems. The loop keeps the last match and leaves this
     * null if there is none.
     */
    private ArrayList<LiveDataClass.Dates> dates;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        user = server.addUser("9000000062", "Kiran", "kiran@example.com");
        // The stored id is what every allClass.php call must send as userid.
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, user.name, user.id,
                user.email, "", "", "India", "+91", "ExistingUser", "number", "", "false", "false");
        JsonObject who = new JsonObject();
        who.addProperty("userid", user.id);
        AppUtils.liveItems.clear();
        // execute() blocks, so both shared lists are full before any activity is built.
        AppUtils.liveItems.addAll(ApiClient.createApi().getLiveClasses(who).execute().body());
        AppUtils.filterOptions.clear();
        AppUtils.filterOptions.addAll(ApiClient.createApi().getFilters(new JsonObject()).execute().body().get(0).getFilter());
        AppUtils.liveTimings.clear();
        AppUtils.bookingDate = "";
        AppUtils.couponCode = "";
        for (LiveDataClass item : AppUtils.liveItems) {
            if ("button".equals(item.getType())) {
                dates = item.getDates();
            }
        }
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the rest of the lifecycle so the screen does not stay alive into the next test;
            // the static values it uses are then reset.
            controller.pause().stop().destroy();
        }
        AppUtils.filterOptions.clear();
        AppUtils.bookingDate = "";
        server.shutdown();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 polls, 20 ms apart (about six seconds). The final idle runs tasks posted by a
        // response that arrived just before the last check.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects, depth-first, the TextViews whose text equals the given string exactly;
     * contentEquals compares against the CharSequence, styled or not. Returns an empty list when
     * none match.
     */
    static List<TextView> views(View view, String text) {
        List<TextView> out = new ArrayList<>();
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return out;
    }

    private LiveActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class);
        // A plain intent with no extras, as the Schedule button sends.
        controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        LiveActivity activity = controller.get();
        assertNotNull(server.awaitCall("allClass.php", 5000));
        RecyclerView times = activity.findViewById(R.id.liveClassTimeRecyclerView);
        // Class rows are bound only after allClass.php answers; seeing the class name shows that
        // the answer has been bound.
        waitFor(() -> !views(times, "Sunrise Live").isEmpty());
        return activity;
    }

    @Test
    public void theCalendarOpensOnTheFirstDateWithThatDaysClasses() throws Exception {
        LiveActivity activity = open();

        String first = dates.get(0).getGiveDate();
        BackendServer.RecordedCall call = server.lastCall("allClass.php");
        // The first load asks for the first date with an empty name, that is, with no filter
        // chosen.
        assertEquals(first, call.get("date"));
        assertEquals(user.id, call.get("userid"));
        assertEquals("", call.get("name"));
        assertEquals(first, ((TextView) activity.findViewById(R.id.clickedDate)).getText().toString());
        RecyclerView strip = activity.findViewById(R.id.bookedDateRecyclerView);
        assertEquals(dates.size(), strip.getAdapter().getItemCount());
        // one row per class time of the day
        RecyclerView times = activity.findViewById(R.id.liveClassTimeRecyclerView);
        // One row per class time. The screen also fills AppUtils.liveTimings, where the second
        // time's first class is "Evening Strength".
        assertEquals(3, times.getAdapter().getItemCount());
        assertEquals("Evening Strength", AppUtils.liveTimings.get(1).getEnroll_data().get(0).getName());
    }

    @Test
    public void choosingAnotherDateLoadsThatDay() throws Exception {
        LiveActivity activity = open();
        RecyclerView strip = activity.findViewById(R.id.bookedDateRecyclerView);
        // findViewHolderForAdapterPosition returns only rows that are laid out; position 1 is the
        // second date in the strip.
        DateAdapter.DateViewHolder second = (DateAdapter.DateViewHolder) strip.findViewHolderForAdapterPosition(1);

        second.container.performClick();

        String next = dates.get(1).getGiveDate();
        // Waiting for the second allClass.php call skips the initial load, so the date checked is
        // the one this click sent.
        assertEquals(next, server.awaitCall("allClass.php", 2, 5000).get("date"));
        assertEquals(next, AppUtils.bookingDate);
        assertEquals(next, ((TextView) activity.findViewById(R.id.clickedDate)).getText().toString());
    }

    @Test
    public void aClassRowOpensItsDetails() throws Exception {
        LiveActivity activity = open();
        RecyclerView times = activity.findViewById(R.id.liveClassTimeRecyclerView);
        // The row is the parent of the class-name text; its MaterialButton child is the enroll
        // button.
        View row = (View) views(times, "Sunrise Live").get(0).getParent();
        // the enroll button is the row's button
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            if (((ViewGroup) row).getChildAt(i) instanceof com.google.android.material.button.MaterialButton) {
                ((ViewGroup) row).getChildAt(i).performClick();
            }
        }

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveClassEnrollActivity.class.getName(), next.getComponent().getClassName());
        // The enroll screen gets the class id "c1" under "value".
        assertEquals("c1", next.getStringExtra("value"));
    }

    @Test
    public void aFilterChosenOnTheFilterScreenIsSentWithTheDay() throws Exception {
        LiveActivity activity = open();
        activity.findViewById(R.id.double_arrow).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        // couponCode holds "liveFilterSearch" while the filter screen is open; the last assertion
        // checks that it is back to empty after the reload.
        assertEquals("liveFilterSearch", AppUtils.couponCode);

        // The filter screen marks the choice in AppUtils.filterOptions; back here, onStart reloads.
        FilterDataClass.Filter level = AppUtils.filterOptions.get(0);
        FilterDataClass.FilterData option = level.getFilterData().get(0);
        option.setSelected(true);
        // Pausing, stopping, then restarting and resuming runs onStart again, just as returning
        // from the filter screen would.
        controller.pause().stop();
        controller.restart().resume();

        BackendServer.RecordedCall call = server.awaitCall("allClass.php", 2, 5000);
        // The reload sends the chosen category's title in name and the chosen option's id in id;
        // contains is enough for the check.
        assertTrue(call.toString(), call.get("name").contains(level.getTitle()));
        assertTrue(call.toString(), call.get("id").contains(option.getId()));
        // Waits for couponCode to be emptied, which may happen on a later main-looper task than
        // the request itself.
        waitFor(() -> "".equals(AppUtils.couponCode));
        assertEquals("", AppUtils.couponCode);
    }

    @Test
    public void backClearsTheSharedSelection() throws Exception {
        LiveActivity activity = open();
        AppUtils.filterOptions.get(0).getFilterData().get(0).setSelected(true);

        // Back empties bookingDate and clears every selection in the shared filter list, so the
        // next screen that reads filterOptions starts with nothing selected; it also finishes the
        // activity.
        activity.onBackPressed();

        assertEquals("", AppUtils.bookingDate);
        assertFalse(AppUtils.filterOptions.get(0).getFilterData().get(0).isSelected());
        assertTrue(activity.isFinishing());
    }
}
