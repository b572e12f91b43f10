/*
 * Covers the subscription screen in three cases: a subscriber with a yearly plan, a signed-in user
 * without a plan, and a visitor who signs in through login and comes back. Tests add the user on
 * the backend and save mobile, id, email, country and code in shared preferences. They build the
 * activity and wait for mySubscription.php before polling the views. The LoggedIn and NotLoggedIn
 * sections and the login button's text show which case the screen chose.
 */
package com.garnero.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garnero.app.R;
import com.garnero.app.splashloginsignup.LoginActivity;
import com.garnero.backend.BackendServer;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.api.ApiClient;
import app.util.SharedPrefUtils;

/** My subscription shows the current plan and its renewal date, or offers one. */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and then draining the main looper, so for about 5
     * seconds at most. The sleep gives the network thread time, and idle runs the UI callbacks it
     * posted. It returns quietly on timeout, leaving the assertions after it to fail.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private BackendServer.User signIn(String mobile) {
        // Adds the user on the backend first so its generated id can be written into prefs. The
        // email is built from the mobile, giving "9000000031" plus the example domain.
        BackendServer.User user = server.addUser(mobile, "Kiran", mobile + "@example.com");
        // The user id goes in the third slot; the screen later sends it as userid.
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, "", user.id,
                user.email, "", "", "India", "+91", "", "", "", "", "");
        return user;
    }

    @Test
    public void aSubscriberSeesTheirPlanAndRenewal() throws Exception {
        BackendServer.User user = signIn("9000000031");
        user.planId = "2"; // the yearly plan
        user.planStart = LocalDate.now();
        // A plan running 365 days; the renewal text expected below is "Renews on " followed by
        // this LocalDate's year-month-day toString form.
        user.planEnd = LocalDate.now().plusDays(365);
        MySubscriptionActivity activity = Robolectric.buildActivity(MySubscriptionActivity.class).setup().get();

        assertNotNull(server.awaitCall("mySubscription.php", 5000));
        View loggedIn = activity.findViewById(R.id.LoggedIn);
        idleUntil(() -> loggedIn.getVisibility() == View.VISIBLE);

        // Read after the UI has updated, so the call checked is the one whose reply filled the
        // screen.
        assertEquals(user.id, server.lastCall("mySubscription.php").get("userid"));
        assertEquals(View.VISIBLE, loggedIn.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.NotLoggedIn).getVisibility());
        // plain text, as the screen sets them (only the benefits are HTML)
        assertEquals("Yearly", ((TextView) activity.findViewById(R.id.payment_plan_data)).getText().toString());
        assertEquals("Renews on " + user.planEnd, ((TextView) activity.findViewById(R.id.renewal_plan_data)).getText().toString());
    }

    @Test
    public void aUserWithoutAPlanIsOfferedOne() throws Exception {
        signIn("9000000032");
        MySubscriptionActivity activity = Robolectric.buildActivity(MySubscriptionActivity.class).setup().get();

        assertNotNull(server.awaitCall("mySubscription.php", 5000));
        TextView button = activity.findViewById(R.id.login);
        // The no-plan state is recognised by the button's text switching to the subscription
        // offer.
        String offer = activity.getString(R.string.get_subscription_now);
        idleUntil(() -> offer.equals(button.getText().toString()));

        assertEquals(offer, button.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.NotLoggedIn).getVisibility());
    }

    @Test
    public void aUserWhoSignsInFromTheScreenSeesTheirPlanOnReturn() throws Exception {
        ActivityController<MySubscriptionActivity> controller = Robolectric.buildActivity(MySubscriptionActivity.class).setup();
        MySubscriptionActivity activity = controller.get();
        // No user is stored yet, so setup shows the NotLoggedIn section.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.NotLoggedIn).getVisibility());
        activity.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Sign-in is simulated by adding and storing the user while the activity is in the
        // background, as the login screen would.
        BackendServer.User user = signIn("9000000033");
        user.planId = "2"; // the yearly plan
        user.planStart = LocalDate.now();
        user.planEnd = LocalDate.now().plusDays(365);
        // Brings the activity back to the foreground. The screen must re-read the stored user on
        // restart or resume, not only in onCreate, for the request and assertions below to pass.
        controller.pause().stop().restart().start().resume();

        BackendServer.RecordedCall call = server.awaitCall("mySubscription.php", 5000);
        assertNotNull(call);
        // Proves the request uses the user stored after the return, not the empty state from
        // setup.
        assertEquals(user.id, call.get("userid"));
        View loggedIn = activity.findViewById(R.id.LoggedIn);
        idleUntil(() -> loggedIn.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, loggedIn.getVisibility());
        assertEquals("Yearly", ((TextView) activity.findViewById(R.id.payment_plan_data)).getText().toString());
    }
}
