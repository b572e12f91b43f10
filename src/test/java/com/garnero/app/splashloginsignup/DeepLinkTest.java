/*
 * Tests that a link opening the app through the splash screen fills AppUtils' static deep-link
 * fields. Each test starts a BackendServer, points ApiClient at it and clears those fields. Then
 * open launches the splash with a VIEW intent and polls until the splash starts its next activity.
 * The assertions read the static fields and, for a signed-in user, the intent of the screen that
 * was started.
 */
package com.garnero.app.splashloginsignup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.garnero.app.bottomnavigation.BottomNavigationActivity;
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
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import testutil.Views;

/** Links that open the app: the splash stores what they point at for the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // These AppUtils fields are static and outlive a test, so without this reset an earlier
        // test's values could satisfy the assertions.
        AppUtils.liveDate = "";
        AppUtils.branchScreenName = "";
        AppUtils.branchLink = "";
        AppUtils.deepLinkId = "";
        AppUtils.deepLinkType = "";
        AppUtils.deepLinkUserId = "";
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /** Opens the link as the system does: a VIEW intent for the splash screen. */
    private static Intent open(String link) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the splash through create, start and resume, so it reads the link from its
        // intent before polling begins.
        Robolectric.buildActivity(SplashScreen.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashScreen.class)).setup();
        // A one-element array lets the lambda pass the started intent out, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        Views.waitFor(() -> {
            // Each poll moves the main looper's clock 50 ms ahead so that delayed splash work and
            // server replies can run. The poll ends once the application records a started
            // activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (next[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    @Test
    public void aBranchLinkStoresTheClassAndItsZoomLink() throws Exception {
        // The inner link is percent-encoded; the test expects branchLink to hold it decoded.
        open("https://garnero.app.link/open?screen_name=live&id=3&link=https%3A%2F%2Fzoom.example.com%2Fj%2F42");

        // A screen_name of "live" is expected to set liveDate to "4" besides storing the screen
        // name itself.
        assertEquals("4", AppUtils.liveDate);
        assertEquals("live", AppUtils.branchScreenName);
        assertEquals("https://zoom.example.com/j/42", AppUtils.branchLink);
    }

    @Test
    public void aDynamicLinkForASignedInUserStoresItsTargetAndTheMainScreenOpens() throws Exception {
        // The user must exist on the server and in preferences so that the splash handles the link
        // as coming from a signed-in user.
        BackendServer.User user = server.addUser("9876566666", "Asha", "asha@example.com");
        // A device has an id, which the splash sends with the push token.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "a1b2c3d4e5f60718");
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, user.name, user.id,
                user.email, null, null, "India", "+91", "ExistingUser", "number", null, null, null);
        // Each query parameter of the target (id, type, pid, ptype, userid) is expected in its own
        // AppUtils field. Uri.encode keeps the whole target as one value of the outer link
        // parameter.
        String target = "https://garnero.example.com/open?id=7&type=reschedule&pid=12&ptype=program&userid=" + user.id;

        Intent next = open("https://garnero.page.link/?link=" + Uri.encode(target));

        assertEquals("7", AppUtils.deepLinkId);
        assertEquals("reschedule", AppUtils.deepLinkType);
        assertEquals("12", AppUtils.deepLinkProgramId);
        assertEquals("program", AppUtils.deepLinkProgramType);
        assertEquals(user.id, AppUtils.deepLinkUserId);
        // Besides storing the target, a signed-in user is expected to land on
        // BottomNavigationActivity.
        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
    }
}
