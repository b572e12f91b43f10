/*
 * Exercises the profile screen: showing the stored user, editing and saving through
 * updateProfile.php, rejecting bad input, sending a visitor to login, and logging out with a
 * reason through logout.php. setUp adds a user with date of birth, gender and country to the
 * backend and clears AppUtils.logoutComments. That static list is filled by the screen from
 * logout_comments.php. open stores the user in preferences, builds the activity and waits for
 * those reasons, so later taps act on a fully loaded screen. After a save, the server's user,
 * shared preferences and the activity's fields must all agree.
 */
package com.garnero.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.splashloginsignup.LoginActivity;
import com.garnero.backend.BackendServer;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

/** The profile: view, edit and save it, and log out with a reason. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private BackendServer server;
    /**
     * Added to the backend in setUp but stored as signed in only by open, so the no-user test can
     * skip that step.
     */
    private BackendServer.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        user = server.addUser("9000000001", "Meera", "meera@example.com");
        user.dob = "1-1-1990";
        user.gender = "Female";
        user.country = "India";
        user.countryCode = "+91";
        // Static and kept across activities; without clearing, open's wait could pass on stale
        // reasons.
        AppUtils.logoutComments.clear();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private ProfileActivity open() throws Exception {
        SettingsTestUser.store(RuntimeEnvironment.getApplication(), user, "number", false, false);
        // Settings opens it with a plain intent.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Loading the logout reasons is the request every opening makes, so it marks the screen as
        // started.
        assertNotNull(server.awaitCall("logout_comments.php", 5000));
        // Waits for the reasons to reach the list, since the call being recorded doesn't mean the
        // UI thread has handled the reply.
        SettingsTestUser.idleUntil(() -> !AppUtils.logoutComments.isEmpty());
        return activity;
    }

    private static String text(ProfileActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndSavesAnEditedProfile() throws Exception {
        ProfileActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LoggedIn).getVisibility());
        assertEquals("Meera", text(activity, R.id.Name_field));
        assertEquals("meera@example.com", text(activity, R.id.email_field));
        assertEquals("9000000001", text(activity, R.id.number));
        assertEquals("1-1-1990", text(activity, R.id.dob_field));
        assertEquals("Female", text(activity, R.id.gender_field));
        // Fields start disabled; only edit enables them.
        assertFalse(activity.findViewById(R.id.Name_field).isEnabled());

        activity.findViewById(R.id.edit).performClick();
        assertTrue(activity.findViewById(R.id.Name_field).isEnabled());
        // A stored number and email stay locked.
        assertFalse(activity.findViewById(R.id.number).isEnabled());
        assertFalse(activity.findViewById(R.id.email_field).isEnabled());
        ((EditText) activity.findViewById(R.id.Name_field)).setText("Meera Iyer");
        // Tapping the gender field opens a choice, and R.id.male is one of its options; the saved
        // value is the male string resource.
        activity.findViewById(R.id.gender_field).performClick();
        activity.findViewById(R.id.male).performClick();
        // contiunee, named as it stands, is the save button.
        activity.findViewById(R.id.contiunee).performClick();

        BackendServer.RecordedCall call = server.awaitCall("updateProfile.php", 5000);
        assertEquals(user.id, call.get("userid"));
        assertEquals("Meera Iyer", call.get("name"));
        // The country code is sent from the stored user even though it was not edited.
        assertEquals("+91", call.get("country_code"));
        // Fields turn disabled again only after the save reply is handled, so this is the wait for
        // completion.
        SettingsTestUser.idleUntil(() -> !activity.findViewById(R.id.Name_field).isEnabled());

        assertEquals("Meera Iyer", user.name);
        assertEquals(activity.getString(R.string.male), user.gender);
        assertFalse(activity.findViewById(R.id.Name_field).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit).getVisibility());
        assertEquals("Meera Iyer", SharedPrefUtils.loadSharedPrefData(activity).getUserName());
        assertEquals(user.id, SharedPrefUtils.loadSharedPrefData(activity).getUserId());
        assertEquals("+91", SharedPrefUtils.loadSharedPrefData(activity).getUserCountrycode());
        assertEquals(user.id, activity.userId);
        assertEquals("+91", activity.userCountryCode);
        assertEquals("India", SharedPrefUtils.loadSharedPrefData(activity).getUserCountry());

        // Shown again when the screen is opened anew.
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // A new instance reads the updated preferences, so the saved name appears without a server
        // call.
        assertEquals("Meera Iyer", text(again, R.id.Name_field));
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingIsSent() throws Exception {
        ProfileActivity activity = open();
        activity.findViewById(R.id.edit).performClick();
        ((EditText) activity.findViewById(R.id.Name_field)).setText("  ");
        activity.findViewById(R.id.contiunee).performClick();
        // A name of only spaces is refused, so the name is checked after trimming; the toast
        // appears at once.
        assertEquals(activity.getString(R.string.Enter_user_name), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.Name_field)).setText("Meera");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's debounce
        ((EditText) activity.findViewById(R.id.email_field)).setText("meera-at-example");
        activity.findViewById(R.id.contiunee).performClick();
        // A malformed email is refused with its own toast.
        assertEquals(activity.getString(R.string.Email_format_incorrect), ShadowToast.getTextOfLatestToast());
        // Gives any request that might have gone out time to be recorded before checking that none
        // was.
        Thread.sleep(200);
        assertNull(server.lastCall("updateProfile.php"));
    }

    @Test
    public void withoutAStoredUserTheLoginSectionShows() {
        // open is not used, so no user is stored and the login section shows.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.NotLoggedIn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.LoggedIn).getVisibility());
        activity.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutSendsTheChosenReasonClearsTheUserAndOpensLogin() throws Exception {
        // Marked as logged in on the server so the test can see logout clear it.
        user.loggedIn = true;
        ProfileActivity activity = open();
        activity.findViewById(R.id.logout).performClick();
        // The reasons sheet is read as the latest dialog shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.are_you_sure), ((TextView) sheet.findViewById(R.id.text)).getText().toString());
        RecyclerView reasons = sheet.findViewById(R.id.logoutRecyclerView);
        // Laid out by hand so the reason rows exist as children to click.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        reasons.layout(0, 0, 480, 800);
        assertEquals(3, reasons.getAdapter().getItemCount());
        // The user ticks the second reason ("Too many notifications").
        View second = reasons.getChildAt(1);
        // testutil.Views.clickable finds the clickable view inside the row, which ticks that
        // reason.
        testutil.Views.clickable(second).performClick();

        sheet.findViewById(R.id.button).performClick();
        BackendServer.RecordedCall call = server.awaitCall("logout.php", 5000);
        assertEquals(user.id, call.get("userid"));
        // The chosen ids go as a JSON array in the request body; ticking only the second reason
        // gives ["lc2"].
        JsonElement sent = call.body.getAsJsonArray("comments_id");
        assertEquals("[\"lc2\"]", sent.toString());
        // The finish follows the reply, so the test waits for it.
        SettingsTestUser.idleUntil(activity::isFinishing);

        assertFalse(user.loggedIn);
        assertTrue(activity.isFinishing());
        // Logout empties the stored user id.
        assertEquals("", SharedPrefUtils.loadSharedPrefData(activity).getUserId());
        // The download service is told to drop every download, then login opens.
        assertEquals("com.google.android.exoplayer.downloadService.action.REMOVE_ALL_DOWNLOADS",
                shadowOf(activity).getNextStartedService().getAction());
        // Read after the service intent; started services and activities are recorded in separate
        // queues.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
