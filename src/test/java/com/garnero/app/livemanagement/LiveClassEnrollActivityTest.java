/*
 * Robolectric tests that run LiveClassEnrollActivity against a local BackendServer and check the
 * class detail screen and its enrol flow. Each test either signs in or stays a guest, opens the
 * screen for a class id, and waits until the details request has arrived and the overview list is
 * showing. It then taps a button and checks four things: what the server recorded, what the screen
 * now shows, the toasts and tracked events, and the alarms that were scheduled.
 * AppUtils.liveTimings and liveEnrollClasses are static, so they are emptied before every test.
 * Server replies are handled on other threads, so waitFor polls by sleeping and draining the main
 * looper instead of idling only once.
 */
package com.garnero.app.livemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.receiver.AlarmReceiver;
import com.garnero.app.splashloginsignup.LoginActivity;
import com.garnero.app.videoplayer.MediaPlayerActivity;
import com.garnero.backend.BackendServer;
import com.moe.pushlibrary.MoEHelper;

import app.api.ApiClient;
import app.databinding.LiveEnrollClassBinding;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.Views;

/**
 * A live class's details and enrolment. The live lists start LiveClassEnrollActivity with the
 * class id under "value".
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassEnrollActivityTest {
    /**
     * A new server is started for every test, so call logs and user state such as enrolments hold
     * only what the current test caused.
     */
    private BackendServer server;
    private BackendServer.User user;
    /**
     * Kept so tearDown can wind the activity down; each test sets it, either in open or directly.
     */
    private ActivityController<LiveClassEnrollActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // This must run before any activity is built, because the screen sends its details request
        // during setup.
        ApiClient.setBaseUrl(server.baseUrl());
        user = server.addUser("9000000063", "Uma", "uma@example.com");
        // These lists are static and outlive each activity, so entries from an earlier test would
        // otherwise leak into the next one.
        AppUtils.liveTimings.clear();
        AppUtils.liveEnrollClasses.clear();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The calls follow the real lifecycle order, and the activity is destroyed before the
            // server it talks to is shut down.
            controller.pause().stop().destroy();
        }
        server.shutdown();
    }

    /**
     * Saves the user as a signed-in "ExistingUser" with number login. Tests that skip this call
     * act as a guest, which is the case aGuestGetsTheSignInSheet relies on.
     */
    private void signIn() {
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, user.name, user.id,
                user.email, "", "", "India", "+91", "ExistingUser", "number", "", "false", "false");
    }

    /**
     * Runs up to 300 rounds of a 20 ms sleep plus a looper idle, about six seconds in all. It
     * returns quietly when time runs out, so a timeout surfaces as the caller's next assertion
     * failing rather than as a hang. The final idle runs anything that was posted after the
     * condition turned true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the tree depth-first for a TextView whose text is exactly the given string. Any
     * view that is not VISIBLE ends the search below it, so a hidden parent hides its whole
     * subtree. contentEquals compares the characters even when the text is a styled CharSequence
     * rather than a String.
     */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The cast fails with ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(LiveClassEnrollActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The method then
     * confirms that the first details request carried this id and waits for the rendered result.
     */
    private LiveClassEnrollActivity open(String classId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveClassEnrollActivity.class)
                .putExtra("value", classId);
        controller = Robolectric.buildActivity(LiveClassEnrollActivity.class, intent).setup();
        LiveClassEnrollActivity activity = controller.get();
        assertEquals(classId, server.awaitCall("liveClassDetails.php", 5000).get("id"));
        // The title and the overview list are filled separately, so the wait checks both before
        // any test reads the screen.
        waitFor(() -> text(activity, R.id.live_title).length() > 0
                && shows(activity.findViewById(R.id.liveClassEnrollRecyclerView), "About the class"));
        return activity;
    }

    @Test
    public void aSignedInUserEnrolsAndGetsTheReminder() throws Exception {
        signIn();
        LiveClassEnrollActivity activity = open("c1");
        assertEquals("Sunrise Live", text(activity, R.id.live_title));
        assertEquals("Enroll Now", text(activity, R.id.enroll));
        assertEquals(View.GONE, activity.findViewById(R.id.enrolled).getVisibility());
        // the overview: its paragraph and the trainer's card
        RecyclerView overview = activity.findViewById(R.id.liveClassEnrollRecyclerView);
        // Two rows, as the comment above says: the "About the class" paragraph and the trainer
        // card.
        assertEquals(2, overview.getAdapter().getItemCount());

        // Tracked events pile up across tests, so the count is taken before the tap and the check
        // below looks only for a single new event.
        long enrolEvents = MoEHelper.getTrackedEvents().stream().filter(e -> e.name.equals("class_enrolled")).count();
        activity.findViewById(R.id.enroll).performClick();

        BackendServer.RecordedCall call = server.awaitCall("enroll_booking.php", 5000);
        assertEquals("c1", call.get("id"));
        assertEquals(user.id, call.get("userid"));
        // Enrolment is sent with type "1" together with the class id and the signed-in user's id.
        assertEquals("1", call.get("type"));
        // The enrolled badge appearing is the sign that the booking reply has been handled on the
        // main thread.
        waitFor(() -> activity.findViewById(R.id.enrolled).getVisibility() == View.VISIBLE);
        assertTrue(user.enrolments.contains("c1"));
        assertEquals(View.GONE, activity.findViewById(R.id.enroll).getVisibility());
        assertEquals(activity.getString(R.string.spot_saved), text(activity, R.id.desc));
        assertEquals("Enrolled in Sunrise Live", ShadowToast.getTextOfLatestToast());
        assertEquals(enrolEvents + 1,
                MoEHelper.getTrackedEvents().stream().filter(e -> e.name.equals("class_enrolled")).count());
        // the live tab's lists are fetched again for this user
        waitFor(() -> !server.calls("liveClass.php").isEmpty());
        // The list refresh is made for the same user id that just enrolled.
        assertEquals(user.id, server.lastCall("liveClass.php").get("userid"));

        // a daily reminder for AlarmReceiver carries the class link and name
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // This is the first alarm in the shadow's queue; nothing else in this test schedules one.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // The reminder repeats daily, so it fires before every session of a class held each day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // five minutes before the class's start (06:30 today)
        assertEquals(java.time.LocalDate.now().atTime(6, 25).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        // The deep link is built from the API base URL, which is why it starts with the server's
        // address here.
        assertEquals(server.baseUrl() + "share/class/c1", fired.getStringExtra("deeplink"));
        assertEquals("Sunrise Live", fired.getStringExtra("extra_program_name"));
    }

    @Test
    public void enrollingAClassAlreadyJoinedReloadsItsDetails() throws Exception {
        signIn();
        // The class is opened before the enrolment is recorded, so the first details reply still
        // shows "Enroll Now" and the tap really sends a booking.
        LiveClassEnrollActivity activity = open("c3");
        // enrolled meanwhile elsewhere: the server answers "600"
        user.enrolments.add("c3");

        activity.findViewById(R.id.enroll).performClick();

        assertNotNull(server.awaitCall("enroll_booking.php", 5000));
        waitFor(() -> server.calls("liveClassDetails.php").size() >= 2);
        // Exactly two details requests are expected: the one on open and a single reload after the
        // "600" answer, with no repeated reloading.
        assertEquals(2, server.calls("liveClassDetails.php").size());
        waitFor(() -> "Join your Live Class".equals(text(activity, R.id.enroll)));
        assertEquals("Join your Live Class", text(activity, R.id.enroll));
        // The server did not add a second entry for c3, so the booking did not duplicate the
        // enrolment.
        assertEquals(1, user.enrolments.size());
    }

    @Test
    public void aPaidClassIsRefusedWithoutASubscription() throws Exception {
        signIn();
        // c2 is the paid class, and this signed-in user has no subscription.
        LiveClassEnrollActivity activity = open("c2");

        activity.findViewById(R.id.enroll).performClick();

        assertNotNull(server.awaitCall("enroll_booking.php", 5000));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This class needs a subscription", ShadowToast.getTextOfLatestToast());
        assertFalse(user.enrolments.contains("c2"));
        // After the refusal the enroll button stays visible, so the user can still try again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.enroll).getVisibility());
    }

    @Test
    public void aGuestGetsTheSignInSheet() throws Exception {
        LiveClassEnrollActivity activity = open("c1");

        activity.findViewById(R.id.enroll).performClick();
        // The click posts its work to the main looper, and idling runs it so the sheet exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(activity.getString(R.string.need_to_purchase_this),
                ((TextView) sheet.findViewById(R.id.rate)).getText().toString());
        // The sheet is reused with its store button hidden and its text set to the purchase
        // message.
        assertEquals(View.GONE, sheet.findViewById(R.id.playStore).getVisibility());
        sheet.findViewById(R.id.login).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Tapping login both starts LoginActivity and dismisses the sheet.
        assertFalse(sheet.isShowing());
        // A guest's tap never reaches the server.
        assertEquals(0, server.calls("enroll_booking.php").size());
    }

    @Test
    public void inviteSharesTheLinkAndJoinOpensThePlayer() throws Exception {
        signIn();
        // The enrolment is recorded before opening, so the very first details reply already marks
        // the class as joined.
        user.enrolments.add("c1");
        LiveClassEnrollActivity activity = open("c1");

        activity.findViewById(R.id.invite).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(server.baseUrl() + "share/class/c1", send.getStringExtra(Intent.EXTRA_TEXT));

        // an enrolled class that has started shows the join button
        assertEquals("Join your Live Class", text(activity, R.id.enroll));
        activity.findViewById(R.id.enroll).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The class id is passed on to the player as its "videoId".
        assertEquals("c1", player.getStringExtra("videoId"));
    }

    @Test
    public void shareWaitsForTheClassDetails() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveClassEnrollActivity.class)
                .putExtra("value", "c1");
        // the screen is up and has asked for the class, whose answer the main thread has not handled yet
        controller = Robolectric.buildActivity(LiveClassEnrollActivity.class, intent).create().start().resume();
        LiveClassEnrollActivity activity = controller.get();

        activity.findViewById(R.id.share).performClick();
        // A tap before the details reply has been handled starts nothing, because there is no link
        // to share yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertNotNull(server.awaitCall("liveClassDetails.php", 5000));
        // A filled-in title shows that the details reply has been applied.
        waitFor(() -> text(activity, R.id.live_title).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a later tap, past the button's debounce
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.baseUrl() + "share/class/c1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theTrainerCardShowsTheNameAndTheBioInTheirPlaces() throws Exception {
        // No sign-in is done here: a guest still gets the full overview with its trainer card.
        LiveClassEnrollActivity activity = open("c1");
        View overview = activity.findViewById(R.id.liveClassEnrollRecyclerView);
        waitFor(() -> shows(overview, "Asha Rao"));

        // the card that shows the trainer's name, whichever of its views that is
        LiveEnrollClassBinding trainer = DataBindingUtil.getBinding((View) Views.withText(overview, "Asha Rao").getParent());
        // Checking both fields catches the case where the name and bio are bound to each other's
        // views.
        assertEquals("Asha Rao", trainer.nameText.getText().toString());
        assertEquals("Hatha teacher, ten years on the mat.", trainer.bioText.getText().toString());
    }
}
