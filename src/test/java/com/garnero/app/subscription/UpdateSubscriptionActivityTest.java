/*
 * Drives the upgrade screen against a local backend, with the user's current plan set directly on
 * the backend's user record. The screen asks restore_purchase for that plan. A subscriber then
 * sees the upgrade rows, while a user without a plan gets a toast and the screen finishes. A
 * helper taps the second upgrade row and pays its sheet, and Checkout either has an approval
 * queued by the test or has none, so the upgrade is either completed or fails.
 */
package com.garnero.app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.backend.BackendServer;
import com.razorpay.Checkout;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

/**
 * The upgrade screen offers the upgrade plans to a subscriber and turns others away;
 * an upgrade paid through the checkout stand-in (approved only by the test) is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateSubscriptionActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        // AppUtils holds the upgrade lists in static fields, and clearing them here keeps plans
        // from one test out of the next.
        ApiClient.setBaseUrl(server.baseUrl());
        AppUtils.upgradeSubscriptions.clear();
        AppUtils.upgradeSubscriptionDetails.clear();
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /**
     * Checks the condition up to 100 times, with a 50 ms sleep and a main-looper drain on each
     * round, for about five seconds. It ends without failing on timeout.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Registers the user on the backend and saves them to shared preferences. It opens no screen,
     * so a test can set plan fields before the activity is built.
     */
    private BackendServer.User signIn(String mobile) {
        BackendServer.User user = server.addUser(mobile, "Dev", mobile + "@example.com");
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, "", user.id,
                user.email, "", "", "India", "+91", "", "", "", "", "");
        return user;
    }

    @Test
    public void aSubscriberIsOfferedTheUpgradePlans() throws Exception {
        BackendServer.User user = signIn("9000000041");
        // The plan fields are set on the backend's user record before the screen is built, so
        // restore_purchase reports an active plan that ends thirty days from today.
        user.planId = "plan_m";
        user.planStart = LocalDate.now();
        user.planEnd = LocalDate.now().plusDays(30);
        UpdateSubscriptionActivity activity = Robolectric.buildActivity(UpdateSubscriptionActivity.class).setup().get();

        assertNotNull(server.awaitCall("restore_purchase.php", 5000));
        RecyclerView plans = activity.findViewById(R.id.upgradeRecyclerView);
        idleUntil(() -> plans.getAdapter() != null);

        // restore_purchase is asked with the signed-in user's id, and two upgrade rows are shown.
        assertEquals(user.id, server.lastCall("restore_purchase.php").get("userid"));
        assertEquals(2, plans.getAdapter().getItemCount());
        assertEquals("Upgrade", ((TextView) activity.findViewById(R.id.subscriptionTitle)).getText().toString());
    }

    @Test
    public void someoneWithoutAPlanIsTurnedAway() throws Exception {
        signIn("9000000042");
        UpdateSubscriptionActivity activity = Robolectric.buildActivity(UpdateSubscriptionActivity.class).setup().get();

        assertNotNull(server.awaitCall("restore_purchase.php", 5000));
        // Without a plan, the screen finishes itself once restore_purchase has answered, and shows
        // a toast explaining why.
        idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("No active subscription to upgrade", ShadowToast.getTextOfLatestToast());
    }

    /** A monthly subscriber opens the upgrade screen, taps the yearly plan and pays its sheet without a coupon. */
    private UpdateSubscriptionActivity payYearlyUpgrade(String mobile) throws Exception {
        // The user starts on plan "1". Measuring and laying out the list creates the row views, so
        // child 1 (the second row) can be tapped, and the sheet's pay button then creates the
        // order.
        BackendServer.User user = signIn(mobile);
        user.planId = "1";
        user.planStart = LocalDate.now();
        user.planEnd = LocalDate.now().plusDays(30);
        UpdateSubscriptionActivity activity = Robolectric.buildActivity(UpdateSubscriptionActivity.class).setup().get();
        RecyclerView plans = activity.findViewById(R.id.upgradeRecyclerView);
        idleUntil(() -> plans.getAdapter() != null);
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 1080, 4000);
        testutil.Views.clickable(plans.getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay).performClick();
        return activity;
    }

    @Test
    public void aSubscriberUpgradesThroughAnApprovedCheckout() throws Exception {
        // Checkout is reset and then given an approval, so this checkout succeeds with the given
        // payment id and signature.
        Checkout.resetForTest();
        Checkout.approveNextPaymentForTest("pay_up_43", "sig_43");
        UpdateSubscriptionActivity activity = payYearlyUpgrade("9000000043");

        BackendServer.RecordedCall order = server.awaitCall("createOrderId.php", 5000);
        assertNotNull(order);
        // The order is for plan "2", the row that was tapped.
        assertEquals("2", order.get("plan_id"));
        BackendServer.RecordedCall done = null;
        // Polls until subscriptionComplete is recorded, draining the main looper so the payment
        // result can be handled, for at most about five seconds.
        for (int i = 0; i < 100 && (done = server.lastCall("subscriptionComplete.php")) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(done);
        assertEquals("pay_up_43", done.get("razorpay_payment_id"));
        // The completion call sends back the order id that the activity received from
        // createOrderId.
        assertEquals(activity.razorOrderId, done.get("razorpay_order_id"));
        idleUntil(() -> "2".equals(server.userByMobile("9000000043").planId));
        assertEquals("2", server.userByMobile("9000000043").planId);
    }

    @Test
    public void anUpgradeCheckoutThatIsNotPaidRecordsNothing() throws Exception {
        // With no approval queued, the checkout fails: a Payment Failed toast is shown, no
        // completion call is sent, and the user stays on plan "1".
        Checkout.resetForTest();
        payYearlyUpgrade("9000000044");

        assertNotNull(server.awaitCall("createOrderId.php", 5000));
        idleUntil(() -> "Payment Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Payment Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastCall("subscriptionComplete.php"));
        assertEquals("1", server.userByMobile("9000000044").planId);
    }
}
