/*
 * Tests the slot picker that moves one booked session to another date. setUp buys plan tp1, books
 * one session for tomorrow, reads back that session's id through viewClass.php, fetches the
 * reschedule answer, and adds it to AppUtils.rescheduleTimes. open() passes the answer's trainer,
 * second date and booking id as extras. The tests check two things: opening the screen requests
 * view_all_schedule.php with type reschedule, and confirming sends a second Schedule_booking.php
 * call only once a slot has been chosen.
 */
package com.garnero.app.bottomnavigation.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.bottomnavigation.HomeTestSupport;
import com.garnero.app.model.RescheduleTimeDataClass;
import com.garnero.backend.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.home.adapter.RescheduleTimeAdapter;
import app.trainer.adapter.SelectTrainerTimingAdapter;
import app.util.AppUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A booked session is moved to another date and slot. */
@RunWith(RobolectricTestRunner.class)
public class RescheduleTimeActivityTest {
    private BackendServer server;
    private BackendServer.User user;
    private RescheduleTimeDataClass times;
    private String slotId;

    /**
     * Posts body as JSON synchronously and parses the reply as an object; a reply that is not a
     * JSON object throws and fails setUp.
     */
    private JsonObject post(String path, JsonObject body) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /**
     * Takes alternating keys and values, so body("a", "1", "b", "2") yields {"a":"1","b":"2"}. An
     * odd number of arguments throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static JsonObject body(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // The reset runs before signIn and before rescheduleTimes is filled at 172, so anything it
        // clears is set again afterwards.
        HomeTestSupport.resetAppState();
        user = server.addUser("9000000031", "Kavya", "kavya@example.com");
        HomeTestSupport.signIn(RuntimeEnvironment.getApplication(), user);
        // the user bought a trainer plan (the test's own payment) and booked one session of it
        String bookingNo = post("plan_payment_complete.php", body("userid", user.id, "plan_id", "tp1", "amount", "1999",
                "trans_id", "pay_test_6")).get("planBookingNo").getAsString();
        // The date is tomorrow in yyyy-MM-dd, computed at run time so it is always ahead of the
        // test clock. This is the first recorded Schedule_booking.php call, which is why the test
        // later waits for the second one.
        post("Schedule_booking.php", body("userid", user.id, "planBookingNo", bookingNo, "plan_id", "tp1",
                "date", java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")), "id", "2"));
        JsonObject classes = post("viewClass.php", body("userid", user.id, "bookingId", bookingNo));
        // Only one session was booked, so entry 0 of class_data is that session, and its id is
        // what the reschedule moves.
        slotId = classes.getAsJsonArray("class_data").get(0).getAsJsonObject().get("id").getAsString();
        // what the reschedule screen's answer leaves for this one (RescheduleTimeCallback)
        times = new Gson().fromJson(post("reschedule.php", body("userid", user.id, "id", slotId)), RescheduleTimeDataClass.class);
        AppUtils.rescheduleTimes.add(times);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private RescheduleTimeActivity open() {
        // The extras use index 1 of the answer's dates, so the answer must hold at least two dates
        // or this throws. The checks at 193 and 210 reuse the same entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RescheduleTimeActivity.class)
                .putExtra("value", times.getTrainer_id()).putExtra("planId", "tp1")
                .putExtra("currentDate", times.getDates().get(1).getGiveDate())
                .putExtra("bookingId", times.getBookingId()).putExtra("id", slotId);
        return Robolectric.buildActivity(RescheduleTimeActivity.class, intent).setup().get();
    }

    @Test
    public void aChosenSlotIsSentAsTheReschedule() throws Exception {
        RescheduleTimeActivity activity = open();
        // The recorded type and date show that the screen asked for slots for a reschedule on the
        // date passed in currentDate.
        BackendServer.RecordedCall slots = server.awaitCall("view_all_schedule.php", 5000);
        assertEquals("reschedule", slots.get("type"));
        assertEquals(times.getDates().get(1).getGiveDate(), slots.get("date"));
        RecyclerView groups = activity.findViewById(R.id.liveClassTimeRecyclerView);
        // Slots are nested: the outer list holds SelectTrainerTimingAdapter groups, and each
        // group's binding holds an inner list. The wait therefore covers both the outer adapter
        // and its first group row before the test reaches inside.
        HomeTestSupport.idleUntil(() -> groups.getAdapter() instanceof SelectTrainerTimingAdapter
                && groups.findViewHolderForAdapterPosition(0) != null);

        RecyclerView slotList = ((SelectTrainerTimingAdapter.SelectTrainerTitleViewHolder) groups.findViewHolderForAdapterPosition(0)).binding.mList;
        HomeTestSupport.idleUntil(() -> slotList.findViewHolderForAdapterPosition(0) != null);
        // the slot's time text carries the click (TimeSlotBinding); slot ids name the date and time
        ((RescheduleTimeAdapter.TimeSlotPresenter) slotList.findViewHolderForAdapterPosition(0)).binding.timeText.performClick();
        // The id is read from the adapter's data after the click, so the assertions compare
        // against the id the screen should send.
        String chosen = ((RescheduleTimeAdapter) slotList.getAdapter()).timeSlots.get(0).getId();
        activity.findViewById(R.id.confirmSchedule).performClick();

        // Waits for the second recorded Schedule_booking.php call, because setUp made the first.
        // The status, id and reschedule_id fields say which session moves and to which slot.
        BackendServer.RecordedCall booking = server.awaitCall("Schedule_booking.php", 2, 5000);
        assertNotNull(booking);
        assertEquals("reschedule", booking.get("status"));
        assertEquals(slotId, booking.get("id"));
        assertEquals(chosen, booking.get("reschedule_id"));
        // The chosen id must start with the opened date followed by T; for a date D the prefix is
        // "DT".
        assertEquals(times.getDates().get(1).getGiveDate() + "T", chosen.substring(0, chosen.indexOf('T') + 1));
        assertEquals(times.getBookingId(), booking.get("bookingId"));
    }

    @Test
    public void confirmWithoutASlotAsksForOne() throws Exception {
        RescheduleTimeActivity activity = open();
        assertNotNull(server.awaitCall("view_all_schedule.php", 5000));

        activity.findViewById(R.id.confirmSchedule).performClick();
        // The toast text is built from the answer's total count; a count of 1, for example, reads
        // "Select 1 Slot".
        assertEquals("Select " + times.getTotalCount() + " Slot", ShadowToast.getTextOfLatestToast());
        // A condition that never holds makes this idle up to HomeTestSupport's limit, giving any
        // stray request time to arrive.
        HomeTestSupport.idleUntil(() -> false);
        // Only 200 ms are allowed because the idle above has already waited; null means no second
        // booking call was made.
        assertNull(server.awaitCall("Schedule_booking.php", 2, 200));
    }
}
