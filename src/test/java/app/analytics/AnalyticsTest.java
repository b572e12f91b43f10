/*
 * Runs app screens under Robolectric against a local BackendServer and inspects what reached the
 * marketing SDK. MoEHelper keeps the tracked events, MoEngage counts initialisations, and core
 * storage holds the session. Each test starts a fresh server, points ApiClient at it and clears
 * the recorded events, so assertions see only that test's calls.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.garnero.app.R;
import com.garnero.app.splashloginsignup.LoginActivity;
import com.garnero.app.splashloginsignup.SplashScreen;
import com.garnero.backend.BackendServer;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.MoEngage;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.model.UserSession;
import com.moengage.core.internal.storage.StorageProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.analytics.session.SessionManager2;
import app.api.ApiClient;
import testutil.Views;

/** The marketing SDK is started once with the app, and the app's events reach it under their names. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // The recorded events are static, so clearing them keeps one test's events out of the
        // next.
        MoEHelper.clearRecorded();
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /**
     * Returns the first recorded event with exactly this name; case matters, so login and Login
     * differ. When none matches, it fails and lists every recorded event.
     */
    private static MoEHelper.TrackedEvent event(String name) {
        for (MoEHelper.TrackedEvent e : MoEHelper.getTrackedEvents()) {
            if (e.name.equals(name)) return e;
        }
        throw new AssertionError(name + " not tracked: " + MoEHelper.getTrackedEvents());
    }

    @Test
    public void theLauncherStartsTheSdkOnceAndTracksAppOpen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher activity is found through the package's launch intent, so the test follows
        // the manifest rather than a fixed class. setup() runs the activity through resume.
        Robolectric.buildActivity(SplashScreen.class, launch).setup();

        assertEquals(1, MoEngage.getInitialiseCount());
        assertSame(app, MoEngage.getInitialised().getApplication());
        assertEquals("", event("app_open").attributes.get("category"));
    }

    @Test
    public void aLaunchFromACampaignStartsASessionWithItsSource() {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared so that a session manager left by another test cannot carry its state into this
        // launch. The utm extras below are expected to become the stored session's source and
        // campaign name.
        SessionManager2.instance = null;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("utm_source", "newsletter").putExtra("utm_campaign", "winter");
        Robolectric.buildActivity(SplashScreen.class, launch).setup();

        UserSession session = StorageProvider.getRepository(app, SdkConfig.getConfig()).loadSession();
        assertEquals("newsletter", session.source.source);
        assertEquals("winter", session.source.campaignName);
    }

    @Test
    public void continueOnTheLoginScreenTracksTheLoginWithItsProperties() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.number)).setText("9876543210");
        login.findViewById(R.id.continue_btn).performClick();
        // Two events are expected: the lowercase login and the capitalised Login. Waiting for both
        // keeps the assertions from reading before background tracking has recorded them.
        Views.waitFor(() -> MoEHelper.getTrackedEvents().size() >= 2);

        Map<String, Object> service = event("login").attributes;
        assertEquals("mobile", service.get("login_type"));
        assertTrue(service.containsKey("category"));
        assertEquals("Mobile", event("Login").attributes.get("LoginMode"));
        assertEquals("9876543210", event("Login").attributes.get("Mobile"));
    }
}
