/*
 * Tests of Google and Facebook sign-in from LoginActivity against a BackendServer started for each
 * test. For Google, the helper clicks the button, checks the request code and the sign-in activity
 * that was started, then returns a built GoogleSignInAccount as the activity result. For Facebook,
 * one test calls FacebookProfileCallback directly with a profile, and another drives the button
 * and then cancels. A completed sign-in is expected to post to socialLogin.php, and nextScreen
 * waits for whatever screen the login activity opens after that.
 */
package com.garnero.app.splashloginsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garnero.app.R;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.backend.BackendServer;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.api.ApiClient;
import app.splash.FacebookProfileCallback;
import testutil.Views;

/** Google and Facebook sign-in from the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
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

    private static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Polls until this activity has started something; the one-element array carries the
        // intent out of the lambda.
        Views.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the Google button and answers the sign-in screen it opens as play-services-auth does. */
    private static Intent signInWithGoogle(LoginActivity login, String id, String email, String name) throws Exception {
        login.findViewById(R.id.google_login).performClick();
        // The sign-in request is read twice: once as a request for a result, for its request code,
        // and once as a started activity, for its component.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull(asked);
        // The result below is routed back under this request code, so it has to match the screen's
        // RC_SIGN_IN.
        assertEquals(login.RC_SIGN_IN, asked.requestCode);
        // getNextStartedActivity consumes this entry, so nextScreen later sees only the screen
        // opened after the result.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // GoogleSignIn.getSignedInAccountFromIntent reads these two extras.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, email, name, null, null, null, 0L, email,
                Collections.emptySet());
        Intent result = new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // Delivering RESULT_OK makes the login screen handle the account as a completed Google
        // sign-in and call the server.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, result);
        return nextScreen(login);
    }

    @Test
    public void aNewGoogleUserIsAskedForTheirNumber() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // This Google id is not registered on the server, so the account counts as new.
        Intent next = signInWithGoogle(login, "g-101", "ana@example.com", "Ana Lee");

        BackendServer.RecordedCall call = server.lastCall("socialLogin.php");
        assertEquals("ana@example.com", call.get("email"));
        assertEquals("GOOGLE", call.get("login_type"));
        assertEquals("Ana Lee", call.get("name"));
        // A new social user is sent to the details form with "mail" in hide and the login type
        // passed on, where number sign-in passes "number".
        assertEquals(UserDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mail", next.getStringExtra("hide"));
        assertEquals("GOOGLE", next.getStringExtra("login_type"));
    }

    @Test
    public void aRegisteredGoogleUserGoesToTheMainScreen() throws Exception {
        // Setting googleId on a stored user makes the server recognise this Google id as
        // registered.
        server.addUser("9876511111", "Ravi", "ravi@example.com").googleId = "g-202";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Intent next = signInWithGoogle(login, "g-202", "ravi@example.com", "Ravi");

        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFacebookProfileSignsInWithTheFullName() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        JSONObject profile = new JSONObject().put("id", "fb-301").put("first_name", "Mira").put("last_name", "Shah")
                .put("email", "mira@example.com");

        // The profile callback the login screen gives to GraphRequest.newMeRequest.
        new FacebookProfileCallback(login).onCompleted(profile, new GraphResponse(null, null, profile.toString(), profile));
        Intent next = nextScreen(login);

        BackendServer.RecordedCall call = server.lastCall("socialLogin.php");
        assertEquals("FACEBOOK", call.get("login_type"));
        // First and last name are expected to be joined with a space into the name that is sent.
        assertEquals("Mira Shah", call.get("name"));
        assertEquals("mira@example.com", call.get("email"));
        assertEquals(UserDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mail", next.getStringExtra("hide"));
    }

    @Test
    public void theFacebookButtonOpensFacebookLoginAndItsAnswerReachesTheApp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.facebook_login).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull(asked);
        assertEquals("com.facebook.FacebookActivity", asked.intent.getComponent().getClassName());
        // The host's part: the Facebook screen is closed without signing in.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Facebook Login Cancelled", ShadowToast.getTextOfLatestToast());
    }
}
