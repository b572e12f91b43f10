/*
 * Starts the app as a launcher tap would, against a fresh local BackendServer per test, and checks
 * which screen the splash opens next. The answer depends on the stored user and the server's
 * replies. launchAndAwaitNextScreen finds the launcher class in the manifest, runs it, and polls
 * the application's queue of started activities while advancing the main looper's clock. Each test
 * sets up the server and shared preferences before launching, because the splash reads them while
 * starting.
 */
package com.garnero.app.splashloginsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.garnero.app.R;
import com.garnero.app.utility.NoInternet;
import com.garnero.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.api.ApiClient;
import app.util.SharedPrefUtils;

/** The app's start: the launcher (the splash) checks the version and opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        // Points the app's API client at this server before any activity runs.
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /** Launches the manifest's launcher as the system does and returns the screen it opens next. */
    @SuppressWarnings("unchecked")
    static Intent launchAndAwaitNextScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Finds the MAIN/LAUNCHER activity in the manifest, so the test never names the splash
        // class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Robolectric.buildActivity(launcher, launch).setup();
        // Up to 200 rounds. Each sleeps 20 ms and advances the looper clock 50 ms (10 s of looper
        // time in all), so delayed splash timers fire. Null means nothing was started in that
        // time.
        for (int i = 0; i < 200; i++) {
            // The application's shadow records activity starts made from any context.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return null;
    }

    @Test
    public void withNoStoredUserTheAppOpensTheLoginScreen() throws Exception {
        Intent next = launchAndAwaitNextScreen();

        // The splash reports the app's version to version_check.php before moving on.
        assertEquals("2.1.11", server.lastCall("version_check.php").get("version"));
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Opens the login screen from the same intent to check its number field, country picker
        // and Continue button.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.number).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ccp).getVisibility());
        assertEquals("Continue", ((TextView) login.findViewById(R.id.continue_btn)).getText().toString());
    }

    @Test
    public void aForcedUpdateOpensTheUpdateScreenWithTheStoreLink() throws Exception {
        // With forced update on, the version check's answer sends the splash to
        // ForceUpdateActivity instead of login.
        server.setForceUpdate(true);

        Intent next = launchAndAwaitNextScreen();

        assertEquals(ForceUpdateActivity.class.getName(), next.getComponent().getClassName());
        ForceUpdateActivity update = Robolectric.buildActivity(ForceUpdateActivity.class, next).setup().get();
        TextView button = update.findViewById(R.id.update_button);
        button.performClick();
        // The update button opens an ACTION_VIEW intent that must carry a URI.
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertNotNull(store.getData());
    }

    @Test
    public void aSignedInUserWhoseCheckCannotReachTheServerGetsTheNoInternetScreen() throws Exception {
        BackendServer.User user = server.addUser("9876500006", "Nila", "nila@example.com");
        // A device has an id, which the splash sends with the push token.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "a1b2c3d4e5f60718");
        // Saved as ExistingUser with nulls in the optional slots, so the splash takes the
        // signed-in path and calls check_user.php.
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, user.name, user.id,
                user.email, null, null, "India", "+91", "ExistingUser", "number", null, null, null);
        // Status -1 makes check_user.php unreachable, which the splash turns into the NoInternet
        // screen.
        server.setHttpError("check_user.php", -1);

        Intent next = launchAndAwaitNextScreen();

        assertEquals(user.id, server.lastCall("check_user.php").get("userid"));
        assertNotNull(next);
        assertEquals(NoInternet.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignedInNewUserWithEmailAndMobileIsSentToTheDetailsForm() throws Exception {
        BackendServer.User user = server.addUser("9876500007", "Arun", "arun@example.com");
        // Makes the server report a new user, matching the NewUser flag saved below.
        user.existing = false;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "a1b2c3d4e5f60719");
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, user.name, user.id,
                user.email, null, null, "India", "+91", "NewUser", "number", null, null, null);

        Intent next = launchAndAwaitNextScreen();

        assertNotNull(next);
        assertEquals(UserDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The hide extra carries the "number" sign-in value saved in preferences.
        assertEquals("number", next.getStringExtra("hide"));
    }
}
