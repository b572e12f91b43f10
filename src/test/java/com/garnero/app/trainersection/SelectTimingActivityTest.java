/*
 * Drives the timing screen end to end against a local BackendServer. Each test starts the server,
 * points ApiClient at it and empties the static AppUtils lists the screen fills, so index 0 always
 * holds this test's answer. The test records a plan payment with its own HTTP call and stores the
 * answer in AppUtils. It then opens SelectTimingActivity with the trainer, plan and first schedule
 * date as extras. Server answers are handled through the main looper, so every check waits by
 * idling that looper until the expected state shows.
 */
package com.garnero.app.trainersection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LivePaymentComplete;
import com.garnero.backend.BackendServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import testutil.Views;

/** After a paid booking the timing screen shows the plan's dates and the trainer's free slots and books the whole quota. */
@RunWith(RobolectricTestRunner.class)
public class SelectTimingActivityTest {
    /**
     * Created fresh for each test in startServer and shut down in stopServer.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // The screen appends to these static lists, so without clearing, get(0) could return an
        // earlier test's slots.
        AppUtils.trainerTimings.clear();
        AppUtils.livePayments.clear();
    }

    @After
    public void stopServer() {
        // Frees the server so the next test can start its own.
        server.shutdown();
    }

    /** Runs the main looper until done; fails, naming what it waited for, when 5 s pass first. */
    private void idleUntil(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, which is roughly 5 s. The condition is checked before each
        // sleep, so a condition that already holds costs no wait.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling runs the callbacks that network threads posted to the main thread, which is
            // where the adapter and lists get set.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The latest toast is put in the message because the screen reports failed requests that
        // way, which shows why the wait ran out.
        assertTrue("no " + what + " after 5 s (last toast: " + ShadowToast.getTextOfLatestToast() + ")", done.getAsBoolean());
    }

    /** The plan payment is recorded by the test's own call; its answer is kept as TrainerPaymentCallback keeps it. */
    private LivePaymentComplete buyStarterPlan(BackendServer.User user) throws Exception {
        // The plan id tp1 is the same planId the intent carries, so the dates in the answer belong
        // to the plan the screen books.
        String body = "{\"userid\":\"" + user.id + "\",\"plan_id\":\"tp1\",\"amount\":\"1999\",\"trans_id\":\"pay_test_1\"}";
        Request request = new Request.Builder().url(server.baseUrl() + "plan_payment_complete.php")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // A synchronous call on the test thread, so no looper needs idling for it.
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        LivePaymentComplete payment = new Gson().fromJson(answer, LivePaymentComplete.class);
        // The screen takes the payment and its booking number from these statics, so both are set
        // before the activity is built.
        AppUtils.livePayments.add(payment);
        AppUtils.planBookingNo = payment.getPlanBookingNo();
        return payment;
    }

    @Test
    public void showsThePlanDatesAndFreeSlotsAndAsksForTheWholeQuota() throws Exception {
        BackendServer.User user = server.addUser("9000000021", "Nila", "nila@example.com");
        // Saves this user as the signed-in one, so the screen's requests carry this user's id.
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, "", user.id,
                user.email, "", "", "India", "+91", "", "", "", "", "");
        LivePaymentComplete payment = buyStarterPlan(user);

        // value names the trainer and planId the plan. currentDate is the payment's first schedule
        // date, so the screen starts on it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTimingActivity.class)
                .putExtra("value", "t1").putExtra("planId", "tp1").putExtra("currentDate", payment.getScheduleDate());
        // setup() runs create, start and resume, so the first slot request has already been sent
        // when it returns.
        SelectTimingActivity activity = Robolectric.buildActivity(SelectTimingActivity.class, intent).setup().get();

        // The heading joins the string resource with the trainer's name as returned for t1.
        assertEquals(activity.getString(R.string.book_a_1_class_with) + " Asha Rao",
                ((TextView) activity.findViewById(R.id.bookingName)).getText().toString());
        assertEquals(payment.getScheduleDate(), ((TextView) activity.findViewById(R.id.clickedDate)).getText().toString());

        // Waits up to 5000 ms for the schedule request. A null result means the request was never
        // sent.
        BackendServer.RecordedCall call = server.awaitCall("view_all_schedule.php", 5000);
        assertNotNull(call);
        assertEquals(payment.getScheduleDate(), call.get("date"));
        RecyclerView slots = activity.findViewById(R.id.liveClassTimeRecyclerView);
        // The adapter is attached only when the answer is handled, so its presence marks the first
        // date's slots as shown.
        idleUntil("slots of the plan's first date", () -> slots.getAdapter() != null);
        assertFalse(AppUtils.trainerTimings.get(0).getTimeDate().isEmpty());

        // No slot picked yet: the plan's four classes are asked for and nothing is booked.
        activity.findViewById(R.id.confirmSchedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing picked, the toast names the whole quota of 4 classes.
        assertEquals("Select 4 Slots", ShadowToast.getTextOfLatestToast());
        // A null lastCall shows that no booking request reached the server.
        assertNull(server.lastCall("Schedule_booking.php"));

        // One slot on each of four dates fills the quota; the booking goes on to the trainer's questions.
        // Each date's tap asks for its slots again, and a slot is picked only once that answer is shown.
        RecyclerView dates = activity.findViewById(R.id.bookedDateRecyclerView);
        // One tap per date over the plan's first four dates, one slot each.
        for (int i = 0; i < 4; i++) {
            String date = payment.getDates().get(i).getGiveDate();
            // Keeps the adapter shown before the tap. A different instance afterwards is the sign
            // that the tapped date's answer has arrived.
            RecyclerView.Adapter<?> shown = slots.getAdapter();
            Views.clickable(dates.getChildAt(i)).performClick();
            idleUntil("answer to the tap on " + date, () -> slots.getAdapter() != shown);
            // The first timing entry now carries the tapped date as its title, so the slots shown
            // are for this date and not the previous one.
            assertEquals(date, AppUtils.trainerTimings.get(0).getTitle());
            // Laying out the list creates its row views, so the click below has a slot to land on.
            slots.layout(0, 0, 1000, 2000);
            Views.clickable(slots).performClick();
        }
        // Moves the looper clock 2 s past the first confirm tap before tapping confirm again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        activity.findViewById(R.id.confirmSchedule).performClick();
        BackendServer.RecordedCall booking = server.awaitCall("Schedule_booking.php", 5000);
        assertNotNull(booking);
        // One id per picked slot, so the four taps give an id array of size 4.
        assertEquals(4, booking.body.getAsJsonArray("id").size());
        // The next screen starts only after the booking answer is handled, so the test waits for
        // it.
        idleUntil("trainer's questions screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SelectTrainerQueryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
