/*
 * Drives the reschedule screen against a local BackendServer. Each test creates a booking with a
 * direct HTTP call instead of going through the app, launches the activity with that booking
 * number, and waits for its viewClass.php request. The answer is applied on the main looper, so
 * idleUntil keeps draining that looper until the views fill or the screen starts finishing.
 */
package com.garnero.app.bottomnavigation.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garnero.app.R;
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

import app.api.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The schedule row's "reschedule" opens this screen with the booking's id and number. */
@RunWith(RobolectricTestRunner.class)
public class RescheduleScreenActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test keeps users and recorded calls from carrying over between
        // tests. setBaseUrl must run before any activity is built so that its requests reach this
        // server.
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /** The user buys a trainer plan through the server with the test's own call; returns its booking number. */
    private String buyTrainerPlan(String userId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userid", userId);
        body.addProperty("plan_id", "tp1");
        body.addProperty("amount", "1999");
        body.addProperty("trans_id", "pay_test_1");
        Request request = new Request.Builder().url(server.baseUrl() + "plan_payment_complete.php")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        // The call runs synchronously on the test thread, and the server's JSON reply carries the
        // new booking under planBookingNo.
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject().get("planBookingNo").getAsString();
    }

    private RescheduleScreenActivity open(String bookingNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RescheduleScreenActivity.class)
                .putExtra("id", "1").putExtra("bookingId", bookingNo);
        // setup() takes the activity through create, start and resume, so its load request has
        // already been sent when this returns.
        return Robolectric.buildActivity(RescheduleScreenActivity.class, intent).setup().get();
    }

    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Gives up after 100 rounds of 50 ms, about five seconds, and returns silently on timeout;
        // the assertions that follow then report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Robolectric's main looper only runs posted tasks when it is idled, so without this
            // the view update from the response would never happen.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheBookedPlanOfTheBooking() throws Exception {
        BackendServer.User user = server.addUser("9000000001", "Meera", "meera@example.com");
        String bookingNo = buyTrainerPlan(user.id);

        RescheduleScreenActivity activity = open(bookingNo);
        assertNotNull(server.awaitCall("viewClass.php", 5000));
        TextView name = activity.findViewById(R.id.name);
        idleUntil(() -> name.getText().length() > 0);

        assertEquals(bookingNo, server.lastCall("viewClass.php").get("bookingId"));
        // The expected name and the count of 4 come from the server's data for plan tp1, not from
        // anything in the purchase request.
        assertEquals("Asha Rao", name.getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.totalClass)).getText().toString());
    }

    @Test
    public void unknownBookingClosesTheScreen() throws Exception {
        // The server never issued this booking number, and the test expects the screen to finish
        // itself when the answer names no booked plan.
        RescheduleScreenActivity activity = open("PB-none");
        assertNotNull(server.awaitCall("viewClass.php", 5000));
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
