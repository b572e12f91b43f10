/*
 * Checks the linked-accounts screen, where two toggle icons show whether Google and Facebook are
 * linked. Each test stores a signed-in user, or none, in shared preferences, builds the activity,
 * taps an icon, and waits for the linkedAccount.php request. It then waits for the icon drawable
 * or the activity's flag to settle. The server's user record, the stored preferences and the
 * drawable on screen are compared to show that only the tapped account changed.
 */
package com.garnero.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.garnero.app.R;
import com.facebook.internal.FacebookInitProvider;
import com.garnero.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import app.util.SharedPrefUtils;

/** Linked Google and Facebook accounts; a refused change flips back only that account. */
@RunWith(RobolectricTestRunner.class)
public class LinkedAccountsActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // Set before the activity exists, so every request from the screen reaches this test's
        // server.
        ApiClient.setBaseUrl(server.baseUrl());
        // The host's part: Android creates the manifest's providers at start, Robolectric does not.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.garnero.app.FacebookInitProvider");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private static int icon(LinkedAccountsActivity a, int id) {
        // Reads, through its shadow, the resource id the ImageView's drawable was created from, so
        // a toggle can be compared with ic_toggle_on or ic_toggle_off.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void unlinkingGoogleKeepsFacebookLinked() throws Exception {
        BackendServer.User user = server.addUser("9000000001", "Meera", "meera@example.com");
        user.googleId = "g-1";
        user.facebookId = "f-1";
        // Stores this user as signed in with login type "email"; the assertions just below then
        // show both icons reading as linked.
        SettingsTestUser.store(RuntimeEnvironment.getApplication(), user, "email", true, true);
        LinkedAccountsActivity activity = Robolectric.buildActivity(LinkedAccountsActivity.class).setup().get();
        assertEquals(R.drawable.ic_toggle_on, icon(activity, R.id.google_icon));
        assertEquals(R.drawable.ic_toggle_on, icon(activity, R.id.facebook_icon));

        activity.findViewById(R.id.google_icon).performClick();
        BackendServer.RecordedCall call = server.awaitCall("linkedAccount.php", 5000);
        // Tapping a linked account sends its name in upper case with "disable" as the status.
        assertEquals("GOOGLE", call.get("login_taken"));
        assertEquals("disable", call.get("linked_status"));
        // The drawable switching to off is the sign that the server's reply reached the UI.
        SettingsTestUser.idleUntil(() -> icon(activity, R.id.google_icon) == R.drawable.ic_toggle_off);

        assertEquals("", user.googleId);
        assertEquals("f-1", user.facebookId);
        assertEquals(R.drawable.ic_toggle_off, icon(activity, R.id.google_icon));
        assertEquals(R.drawable.ic_toggle_on, icon(activity, R.id.facebook_icon));
        // Preferences keep the linked flags as the strings "true" and "false", not booleans.
        assertEquals("false", SharedPrefUtils.loadSharedPrefData(activity).isGoogle());
        assertEquals("true", SharedPrefUtils.loadSharedPrefData(activity).isFacebook());
        // The stored login type is kept.
        assertEquals("email", SharedPrefUtils.loadSharedPrefData(activity).getUserLoginTaken());
    }

    @Test
    public void aRefusedUnlinkFlipsBackOnlyThatAccount() throws Exception {
        // A stored user the server does not know: it refuses the change.
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), "9000000002", "Ravi", "999",
                "ravi@example.com", "", "", "", "", "ExistingUser", "number", "", "true", "true");
        // Built over a stored user whose mobile was never added to the server, with both linked
        // flags "true".
        LinkedAccountsActivity activity = Robolectric.buildActivity(LinkedAccountsActivity.class).setup().get();

        activity.findViewById(R.id.google_icon).performClick();
        assertNotNull(server.awaitCall("linkedAccount.php", 5000));
        // Right after the request the flag is already false: the screen flips the toggle before
        // the reply, and the refusal must flip it back.
        assertFalse(activity.isGoogleLinked);
        // Waits for the refusal to restore Google; Facebook's flag and stored value must stay
        // untouched.
        SettingsTestUser.idleUntil(() -> activity.isGoogleLinked);

        assertTrue(activity.isGoogleLinked);
        assertTrue(activity.isFacebookLinked);
        assertEquals("true", SharedPrefUtils.loadSharedPrefData(activity).isFacebook());
    }

    @Test
    public void withoutAUserTheIconsOpenLogin() {
        // No user is stored, so tapping an icon goes to login instead of the server.
        LinkedAccountsActivity activity = Robolectric.buildActivity(LinkedAccountsActivity.class).setup().get();
        activity.findViewById(R.id.facebook_icon).performClick();
        // Compared as a class-name string, since LoginActivity is not imported in this file.
        assertEquals("com.garnero.app.splashloginsignup.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
