/*
 * Tests the settings menu with no backend. Each test saves a user in shared preferences, builds
 * the activity, and taps rows to read the next started intent. The stored user's login type and
 * corporate fields choose which rows show. Web rows pass their page address in the "link" extra,
 * which WebViewActivity then loads. Customer support hands mail off through an ACTION_SENDTO
 * intent.
 */
package com.garnero.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.garnero.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SharedPrefUtils;

/** The settings menu, its web pages and customer support. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenActivityTest {

    /**
     * Only loginTaken and corporate vary, since those two decide the rows; the rest of the user is
     * fixed. Each call builds a new activity over freshly written prefs.
     */
    private static SettingsScreenActivity open(String loginTaken, String corporate) {
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), "9000000001", "Meera", "101",
                "meera@example.com", "1-1-1990", "Female", "India", "+91", "ExistingUser", loginTaken, corporate,
                "false", "false");
        // My space opens it with a plain intent (MyGarneroFragment).
        return Robolectric.buildActivity(SettingsScreenActivity.class).setup().get();
    }

    private static Intent tap(SettingsScreenActivity activity, int row) {
        activity.findViewById(row).performClick();
        // Returns null when the row starts nothing. getNextStartedActivity also removes the intent
        // from the queue, so each tap reads only its own.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreen() {
        SettingsScreenActivity activity = open("number", "");
        assertEquals(MySubscriptionActivity.class.getName(), tap(activity, R.id.subscription).getComponent().getClassName());
        assertEquals(ProfileActivity.class.getName(), tap(activity, R.id.profile).getComponent().getClassName());
        assertEquals(NotificationEnableActivity.class.getName(), tap(activity, R.id.Notification).getComponent().getClassName());
        assertEquals(LinkedAccountsActivity.class.getName(), tap(activity, R.id.LinkedAccounts).getComponent().getClassName());
        assertEquals(CustomerSupportActivity.class.getName(), tap(activity, R.id.customer_support).getComponent().getClassName());

        // Feedback starts no screen and shows a toast instead.
        assertNull(tap(activity, R.id.Feedback));
        assertEquals("Under Construction", ShadowToast.getTextOfLatestToast());

        Intent about = tap(activity, R.id.about_us);
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("https://www.company.example/about", about.getStringExtra("link"));
        assertEquals("https://www.company.example/termsconditions", tap(activity, R.id.terms_conditions).getStringExtra("link"));
        assertEquals("https://www.company.example/privacypolicy", tap(activity, R.id.privacy_policy).getStringExtra("link"));

        activity.findViewById(R.id.cancel).performClick();
        // cancel closes the menu.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePasswordOnlyForEmailLoginsAndNoSubscriptionRowForCorporateUsers() {
        SettingsScreenActivity byNumber = open("number", "");
        assertEquals(View.GONE, byNumber.findViewById(R.id.changePassword).getVisibility());
        assertEquals(View.VISIBLE, byNumber.findViewById(R.id.subscription).getVisibility());

        // A non-empty corporate name hides subscription, while the "email" login type shows change
        // password.
        SettingsScreenActivity corporateByEmail = open("email", "Acme");
        assertEquals(View.VISIBLE, corporateByEmail.findViewById(R.id.changePassword).getVisibility());
        assertEquals(View.GONE, corporateByEmail.findViewById(R.id.subscription).getVisibility());
    }

    @Test
    public void theWebPageRowLoadsItsPage() {
        Intent terms = tap(open("number", ""), R.id.terms_conditions);
        // The menu's own intent is handed to WebViewActivity, which proves the extra name matches
        // what the page reads.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        // The WebView's shadow records the last URL it was asked to load.
        assertEquals("https://www.company.example/termsconditions", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void customerSupportWritesToTheSupportAddress() {
        Intent support = tap(open("number", ""), R.id.customer_support);
        // Likewise started from the menu's intent, as a tap would open it.
        CustomerSupportActivity screen = Robolectric.buildActivity(CustomerSupportActivity.class, support).setup().get();
        screen.findViewById(R.id.supportEmail).performClick();
        Intent email = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The address goes in the intent's data as a mailto URI, not in an extra.
        assertEquals("mailto:support@company.example", email.getData().toString());

        screen.findViewById(R.id.back).performClick();
        // back closes the support screen.
        assertTrue(screen.isFinishing());
    }
}
