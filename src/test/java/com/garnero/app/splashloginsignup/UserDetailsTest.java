/*
 * Tests of UserDetailsActivity, the form a new user fills in after signing in by number or by
 * Google. newUser stores the user on the server with existing set to false, and in preferences as
 * "NewUser" with the login taken. detailsForm opens the form with the hide and login_type extras,
 * and pickBirthDate works the date sheet. Number users save through updateProfile.php and go on to
 * goals. Google users first confirm a number by code through resendOTP.php and verifyOTP.php.
 */
package com.garnero.app.splashloginsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;

import com.garnero.app.R;
import com.garnero.app.goals.GoalsActivity;
import com.garnero.backend.BackendServer;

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
import app.util.SharedPrefUtils;
import testutil.Views;

/** A new user's details form, for each sign-in it follows, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsTest {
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
        // Polls until the activity starts something; the one-element array carries the intent out
        // of the lambda.
        Views.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A signed-in user who has not finished the details form, stored as the sign-in stores it. */
    private BackendServer.User newUser(String mobile, String name, String email, String loginTaken) {
        BackendServer.User user = server.addUser(mobile, name, email);
        // existing set to false marks the account as unfinished on the server, matching the
        // "NewUser" stored in preferences below.
        user.existing = false;
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), mobile, name, user.id, email, null, null,
                "India", "+91", "NewUser", loginTaken, null, null, null);
        return user;
    }

    private static UserDetailsActivity detailsForm(String hide, String loginType) {
        // These extras match what the sign-in screens pass: "number" after number sign-in, and
        // "mail" with the login type after social sign-in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class)
                .putExtra("hide", hide).putExtra("login_type", loginType);
        return Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
    }

    /** Opens the date-of-birth sheet, picks the date and taps done. */
    private static void pickBirthDate(UserDetailsActivity form, int year, int month, int day) {
        form.findViewById(R.id.dob_field).performClick();
        // The click has to open the sheet first, because it is read as the latest dialog shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((DatePicker) sheet.findViewById(R.id.date_picker)).updateDate(year, month, day);
        sheet.findViewById(R.id.date_picker_done_btn).performClick();
    }

    @Test
    public void aNumberUserSavesTheDetailsAndGoesOnToGoals() throws Exception {
        BackendServer.User user = newUser("9876522222", null, null, "number");
        UserDetailsActivity form = detailsForm("number", "number");

        ((EditText) form.findViewById(R.id.name_field)).setText("Kiran Rao");
        ((EditText) form.findViewById(R.id.email_field)).setText("kiran@example.com");
        pickBirthDate(form, 1990, 4, 17);
        form.findViewById(R.id.gender_female_btn).performClick();
        form.findViewById(R.id.contiunee).performClick();
        Intent next = nextScreen(form);

        // Picking 1990, month 4, day 17 is expected to show "17-5-1990": day, then month plus one,
        // then year, with no zero padding.
        assertEquals("17-5-1990", ((EditText) form.findViewById(R.id.dob_field)).getText().toString());
        BackendServer.RecordedCall saved = server.lastCall("updateProfile.php");
        assertEquals(user.id, saved.get("userid"));
        assertEquals("Female", saved.get("gender"));
        // The server's user object is checked directly; updateProfile.php is expected to have
        // changed its email and date of birth.
        assertEquals("kiran@example.com", user.email);
        assertEquals("17-5-1990", user.dob);
        assertEquals(GoalsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMissingDetailIsRefused() throws Exception {
        newUser("9876533333", null, null, "number");
        UserDetailsActivity form = detailsForm("number", "number");

        ((EditText) form.findViewById(R.id.name_field)).setText("Kiran Rao");
        ((EditText) form.findViewById(R.id.email_field)).setText("kiran@example.com");
        // No gender is chosen, so that is the only missing detail.
        pickBirthDate(form, 1991, 0, 2);
        form.findViewById(R.id.contiunee).performClick();
        // Two seconds of looper time give any request or navigation the chance to happen before
        // the test asserts that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(form.getString(R.string.fill_all_details), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("updateProfile.php"));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aSocialUserAddsTheirNumberWithACodeAndGoesOnToGoals() throws Exception {
        BackendServer.User user = newUser(null, "Ana Lee", "ana@example.com", "GOOGLE");
        UserDetailsActivity form = detailsForm("mail", "GOOGLE");

        // A social user starts with no mobile, and the form is expected to fill in the stored
        // name.
        assertEquals("Ana Lee", ((EditText) form.findViewById(R.id.name_field)).getText().toString());
        ((EditText) form.findViewById(R.id.number)).setText("9876544444");
        // Month 11 is December, so the saved date becomes "1-12-1988".
        pickBirthDate(form, 1988, 11, 1);
        form.findViewById(R.id.gender_other_btn).performClick();
        form.findViewById(R.id.contiunee).performClick();
        // For a social user the form is expected to send a code to the new number and open
        // OtpActivity with "checkNum" instead of going straight on.
        Intent otpIntent = nextScreen(form);

        assertEquals("9876544444", server.lastCall("resendOTP.php").get("mobile"));
        assertEquals(OtpActivity.class.getName(), otpIntent.getComponent().getClassName());
        assertEquals("checkNum", otpIntent.getStringExtra("userType"));
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, otpIntent).setup().get();
        ((EditText) otp.findViewById(R.id.otp)).setText(server.lastOtp("9876544444"));
        otp.findViewById(R.id.verify).performClick();
        Intent next = nextScreen(otp);

        // The code is checked against the user's id. After that, the server is expected to hold
        // the number, date and gender given on the form.
        assertEquals(user.id, server.lastCall("verifyOTP.php").get("userid"));
        assertEquals("9876544444", user.mobile);
        assertEquals("1-12-1988", user.dob);
        assertEquals("Other", user.gender);
        assertEquals(GoalsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theCodeCanBeSentAgain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.number)).setText("9876555555");
        login.findViewById(R.id.continue_btn).performClick();
        // The code screen is built from the login screen's own intent, so it gets the number and
        // user type as it does in the app.
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, nextScreen(login)).setup().get();
        // Clearing earlier toasts makes the wait below end on the resend toast rather than on an
        // older one.
        ShadowToast.reset();

        otp.findViewById(R.id.resend).performClick();
        Views.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("OTP sent again", ShadowToast.getTextOfLatestToast());
        assertEquals("9876555555", server.lastCall("resendOTP.php").get("mobile"));
        ((EditText) otp.findViewById(R.id.otp)).setText(server.lastOtp("9876555555"));
        otp.findViewById(R.id.verify).performClick();
        assertEquals(UserDetailsActivity.class.getName(), nextScreen(otp).getComponent().getClassName());
    }
}
