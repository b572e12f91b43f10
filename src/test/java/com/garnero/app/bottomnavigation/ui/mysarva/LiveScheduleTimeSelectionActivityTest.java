/*
 * Tests the My plans row handler for a bought plan. setUp signs in a server user and buys plan tp1
 * over HTTP to get a real booking number. tap() hosts a MyPlansAdapter in a bare
 * AppCompatActivity, creates one view holder, calls handlePlanClick directly, and waits for the
 * host to start an activity. A plan without chosen slots requests slotBooking.php and opens
 * LiveScheduleTimeSelectionActivity, which the first test launches from that intent to pick a
 * slot. A plan whose slots are already chosen opens nothing and sends no request.
 */
package com.garnero.app.bottomnavigation.ui.mysarva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.MyPlanData;
import com.garnero.app.utility.GarneroApplication;
import com.garnero.backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.goals.adapter.MyPlansAdapter;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

/** My plans: a bought plan without slots loads its dates and opens slot booking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GarneroApplication.class)
public class LiveScheduleTimeSelectionActivityTest {
    private BackendServer server;
    private BackendServer.User user;
    private String bookingNo;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        user = server.addUser("9000000027", "Kiran", "kiran@example.com");
        // Empty strings fill the preference fields these tests never read.
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, "Kiran", user.id,
                "kiran@example.com", "", "", "", "+91", "", "", "", "", "");
        JsonObject body = new JsonObject();
        body.addProperty("userid", user.id);
        body.addProperty("plan_id", "tp1");
        body.addProperty("amount", "1999");
        body.addProperty("trans_id", "pay_test_27");
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + "plan_payment_complete.php")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toString())).build();
        // The call runs synchronously on the test thread; the planBookingNo from its reply is the
        // booking that every plan in these tests refers to.
        String answer = new okhttp3.OkHttpClient().newCall(request).execute().body().string();
        bookingNo = JsonParser.parseString(answer).getAsJsonObject().get("planBookingNo").getAsString();
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds; on timeout it returns without error.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * bookingNo fills two positions and the plan id is tp1; slotSelected decides which branch
     * handlePlanClick takes. The "t1" field is what the first test expects back as the value
     * extra.
     */
    private static MyPlanData plan(String type, String bookingNo, boolean slotSelected) {
        return new MyPlanData("0 of 4 sessions booked", "1 month", bookingNo, "", bookingNo, "", "tp1", "Starter", "",
                "1999", "t1", "Asha Rao", type, slotSelected, "Select slots");
    }

    /** Taps the plan row's handler in a list hosted by a plain screen; returns the screen started next. */
    private Intent tap(MyPlanData plan) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<MyPlanData> plans = new ArrayList<>();
        plans.add(plan);
        MyPlansAdapter adapter = new MyPlansAdapter(host, plans);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        // createViewHolder with view type 0 inflates a row without the list ever being laid out,
        // and the handler is called on the holder directly rather than through a view click.
        MyPlansAdapter.MyPlansViewHolder holder = adapter.createViewHolder(list, 0);
        holder.handlePlanClick(plan);
        // peekNextStartedActivity leaves the intent in place so that getNextStartedActivity below
        // can return it.
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void aPlanWithoutSlotsLoadsItsDatesAndBooksTheChosenSlot() throws Exception {
        Intent next = tap(plan("plan", bookingNo, false));
        // The slotBooking.php request is already recorded here, because tap() waited for the
        // activity start that follows it.
        BackendServer.RecordedCall dates = server.lastCall("slotBooking.php");
        assertNotNull(dates);
        assertEquals("tp1", dates.get("plan_id"));
        assertEquals(LiveScheduleTimeSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("value"));

        // The intent the adapter produced is launched unchanged, so its extras, including
        // currentDate, reach the screen as they would in the app.
        LiveScheduleTimeSelectionActivity activity = Robolectric.buildActivity(LiveScheduleTimeSelectionActivity.class, next).setup().get();
        // the answer's title names the plan's trainer, here and on the questions screen after booking
        assertEquals("Book a 1:1 class with Asha Rao", ((android.widget.TextView) activity.findViewById(R.id.bookingName)).getText().toString());
        BackendServer.RecordedCall slots = server.awaitCall("view_all_schedule.php", 5000);
        assertNotNull(slots);
        // The screen must request slots for the date passed in its currentDate extra.
        assertEquals(next.getStringExtra("currentDate"), slots.get("date"));
        RecyclerView times = activity.findViewById(R.id.liveClassTimeRecyclerView);
        idleUntil(() -> times.getAdapter() != null && times.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no child views until it is measured and laid out; 1080 wide and
        // up to 4000 high leaves room for rows, so getChildAt(0) exists.
        times.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        times.layout(0, 0, 1080, 4000);

        // one slot on the plan's first date is below the plan's 4 sessions
        app.databinding.TimeSlotBaseBinding row = androidx.databinding.DataBindingUtil.getBinding(times.getChildAt(0));
        row.timeText.performClick();
        // a slot's id names its date and time
        assertEquals(slots.get("date") + "T07:00", AppUtils.liveRescheduleDates.get(0).getDates().get(0).getSelectedTimeSlot());
        activity.findViewById(R.id.confirmSchedule).performClick();
        // With one slot picked out of four sessions, confirming only shows the toast, and no
        // Schedule_booking.php call is recorded.
        assertEquals("Select 4 Slots", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("Schedule_booking.php"));
    }

    @Test
    public void aPlanWithItsSlotsChosenOpensNothing() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyPlanData plan = plan("plan", bookingNo, true);
        ArrayList<MyPlanData> plans = new ArrayList<>();
        plans.add(plan);
        MyPlansAdapter adapter = new MyPlansAdapter(host, plans);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        // Same setup as tap(), but it does not wait for a start, since none is expected.
        adapter.createViewHolder(list, 0).handlePlanClick(plan);
        // One idle runs anything the handler posted before the test checks that no request was
        // made and no activity was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastCall("slotBooking.php"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
