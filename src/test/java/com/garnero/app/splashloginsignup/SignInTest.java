/*
 * Tests of sign-in by number and code, driven through LoginActivity and OtpActivity against a
 * BackendServer started for each test. The helpers fill fields and click buttons, and await idles
 * the main looper until the activity under test starts another screen. otpScreenFor chains the
 * login screen to the code screen by building OtpActivity from the intent the login screen
 * started. verify then submits a code. Tests check the calls the server recorded, the latest
 * toast, and the class and extras of the next screen.
 */
package com.garnero.app.splashloginsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.bottomnavigation.ui.mysarva.MyGarneroFragment;
import com.garnero.app.model.UserDownloads;
import com.garnero.app.utility.GarneroApplication;
import com.garnero.backend.BackendServer;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import app.api.ApiClient;
import app.util.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testutil.Views;

/** Sign-in by mobile number and code, from the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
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
     * Polls up to 150 times with 20 ms sleeps, about 3 s in all. After each miss it idles the main
     * looper so Retrofit callbacks posted there can run. It returns the first non-null value, or
     * null after the last try, and tests use that null to assert that nothing opened.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    private Intent continueWith(LoginActivity login, String number) throws InterruptedException {
        ((EditText) login.findViewById(R.id.number)).setText(number);
        login.findViewById(R.id.continue_btn).performClick();
        // Only activities started by this login activity count, because the intent is read from
        // its own shadow.
        return await(() -> shadowOf(login).getNextStartedActivity());
    }

    private OtpActivity otpScreenFor(String number) throws InterruptedException {
        // Each call builds a new login screen, so calling this twice for the same number sends a
        // second code request.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent otp = continueWith(login, number);
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        // The code screen is built from the exact intent the login screen started, so its extras
        // (number and user type) reach it as they do in the app.
        return Robolectric.buildActivity(OtpActivity.class, otp).setup().get();
    }

    private Intent verify(OtpActivity otp, String code) throws InterruptedException {
        ((EditText) otp.findViewById(R.id.otp)).setText(code);
        otp.findViewById(R.id.verify).performClick();
        return await(() -> shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void aNumberIsCheckedThenSentAndTheCodeScreenOpens() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) login.findViewById(R.id.number)).setText("");
        // An empty number and a five-digit number each fail a different check and show different
        // toasts.
        login.findViewById(R.id.continue_btn).performClick();
        assertEquals(login.getString(R.string.digit_number_required), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.number)).setText("12345");
        login.findViewById(R.id.continue_btn).performClick();
        assertEquals(login.getString(R.string.valid_number_required), ShadowToast.getTextOfLatestToast());
        // lastCall returns null when an endpoint was never hit, which proves that both checks run
        // before any request.
        assertNull(server.lastCall("sendOTP.php"));

        Intent otp = continueWith(login, "9876543210");
        assertEquals("9876543210", server.lastCall("sendOTP.php").get("mobile"));
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876543210", otp.getStringExtra("userNum"));
        // A number never added to the server is expected to be sent on as "NewUser".
        assertEquals("NewUser", otp.getStringExtra("userType"));
    }

    @Test
    public void theRightCodeSignsAnExistingUserInAndAWrongOneIsRefused() throws Exception {
        server.addUser("9876500001", "Asha", "asha@example.com");
        OtpActivity refused = otpScreenFor("9876500001");
        // The wrong code is chosen to differ from the one the server issued: "1111" if it issued
        // "0000", otherwise "0000". No next screen may start.
        assertNull(verify(refused, "0000".equals(server.lastOtp("9876500001")) ? "1111" : "0000"));
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // The refused screen finishes, so the correct attempt opens a fresh code screen, which
        // requests a new code.
        assertTrue(refused.isFinishing());

        OtpActivity otp = otpScreenFor("9876500001");
        // lastOtp gives the code issued for the latest request, the one made by the second screen.
        Intent next = verify(otp, server.lastOtp("9876500001"));
        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNewUserGoesOnToTheDetailsForm() throws Exception {
        OtpActivity otp = otpScreenFor("9876500002");

        Intent next = verify(otp, server.lastOtp("9876500002"));

        assertEquals(UserDetailsActivity.class.getName(), next.getComponent().getClassName());
        // After number sign-in the details form receives "number" in the hide extra, which
        // UserDetailsTest uses to build the form.
        assertEquals("number", next.getStringExtra("hide"));
    }

    @Test
    public void aSignedInUsersDownloadShowsInMySpaceWithoutAStartAgain() throws Exception {
        // These AppUtils fields and LocalDatabase.INSTANCE are static, so they are reset here to
        // keep earlier tests from changing which downloads show.
        AppUtils.currentUserId = "";
        AppUtils.downloadsEditMode = false;
        AppUtils.userDownloads.clear();
        com.garnero.app.localstorage.LocalDatabase.INSTANCE = null; // a fresh database for this user's download
        AppUtils.offlineFlag = "";
        AppUtils.liveDate = "4"; // My space opens on the tab chosen last: Downloads
        BackendServer.User user = server.addUser("9876500004", "Ravi", "ravi@example.com");
        OtpActivity otp = otpScreenFor("9876500004");
        // Signing in first makes this user the current one; the download below belongs to user.id.
        assertEquals(BottomNavigationActivity.class.getName(),
                verify(otp, server.lastOtp("9876500004")).getComponent().getClassName());
        UserDownloads download = new UserDownloads(0, 11, user.id, "Morning Flow", "Sun Salutation", "101.mp4",
                "101.jpg", null, "", "1", false, false);
        // insert takes a continuation, so it is a Kotlin suspend function. runBlocking with an
        // empty context calls it from Java and waits until the row is written, before the fragment
        // loads.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                ((GarneroApplication) RuntimeEnvironment.getApplication()).getCache().dao.insert(download, continuation));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyGarneroFragment mySpace = new MyGarneroFragment();
        // commitNow attaches the fragment at once, so downloadsRecyclerView is set when it is read
        // on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mySpace).commitNow();
        RecyclerView downloads = mySpace.downloadsRecyclerView;
        // The adapter is filled later, so the test waits for exactly the one inserted item.
        Views.waitFor(() -> downloads.getAdapter() != null && downloads.getAdapter().getItemCount() == 1);
        // Measuring at 1080 wide and up to 4000 tall, then laying out, makes the list create and
        // bind its rows so Views.texts can read their text.
        downloads.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        downloads.layout(0, 0, 1080, 4000);

        assertTrue(Views.texts(downloads).contains("Sun Salutation"));
    }

    @Test
    public void theCodeIsReadFromTheSmsTheUserAllows() throws Exception {
        OtpActivity otp = otpScreenFor("9876500003");

        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
        // The broadcast carries a consent intent, which the code screen is expected to start for a
        // result. The test confirms this by comparing actions.
        otp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        // Idling lets the registered receiver handle the broadcast before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(otp).getNextStartedActivityForResult().intent;
        assertEquals(consent.getAction(), asked.getAction());

        Intent message = new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 4821. Do not share it.");
        // Returning RESULT_OK with the message text acts as the user allowing the read. The screen
        // is expected to pull the code "4821" out of the surrounding words.
        shadowOf(otp).receiveResult(asked, Activity.RESULT_OK, message);

        assertEquals("4821", ((EditText) otp.findViewById(R.id.otp)).getText().toString());
    }

    @Test
    public void aServerErrorOnTheCodeLetsTheUserTryAgain() throws Exception {
        server.addUser("9876500005", "Meera", "meera@example.com");
        OtpActivity otp = otpScreenFor("9876500005");
        // The error is set only after the code screen is open, so the sendOTP.php request has
        // already succeeded and only otpLogin.php fails.
        server.setHttpError("otpLogin.php", 500);

        assertNull(verify(otp, server.lastOtp("9876500005")));

        // The request did reach the server, so the null next screen comes from handling the error
        // reply, not from the click being ignored.
        assertNotNull(server.lastCall("otpLogin.php"));
        // An enabled verify button and a hidden progress circle show the screen is ready for
        // another try.
        assertTrue(otp.findViewById(R.id.verify).isEnabled());
        assertNotEquals(View.VISIBLE, otp.findViewById(R.id.progress_circular).getVisibility());
    }
}
