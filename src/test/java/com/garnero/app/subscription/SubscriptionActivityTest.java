package com.garnero.app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.backend.BackendServer;
import com.razorpay.Checkout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.api.ApiClient;
import app.util.SharedPrefUtils;

/**
 * Subscription jobs 1, 3 and 4: the plans are listed with the first one chosen; the free plan
 * activates once; paying through the checkout stand-in is recorded only when the test approved it.
 * (Needs the application wiring: SubscriptionActivity is injected through the app component.)
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        Checkout.resetForTest();
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SubscriptionActivity openSignedIn(String mobile) throws Exception {
        BackendServer.User user = server.addUser(mobile, "Asha", mobile + "@example.com");
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, "", user.id,
                user.email, "", "", "India", "+91", "", "", "", "", "");
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        assertNotNull(server.awaitCall("subscriptionDetails.php", 5000));
        RecyclerView plans = activity.findViewById(R.id.rv_subscription_plans);
        idleUntil(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void listsThePlansWithTheFirstChosen() throws Exception {
        SubscriptionActivity activity = openSignedIn("9000000051");
        RecyclerView plans = activity.findViewById(R.id.rv_subscription_plans);

        // the backend's monthly, yearly and free plans
        assertEquals(3, plans.getAdapter().getItemCount());
        assertEquals("Unlimited programs", ((TextView) activity.findViewById(R.id.tv_subscription_headerTitle)).getText().toString());
        assertEquals("399", activity.planPrice);
    }

    @Test
    public void aCheckoutThatIsNotPaidRecordsNothing() throws Exception {
        SubscriptionActivity activity = openSignedIn("9000000052");
        activity.findViewById(R.id.btn_subscription_subscribeNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay).performClick();

        assertNotNull(server.awaitCall("new/createOrder.php", 5000));
        idleUntil(() -> Checkout.lastOptions() != null);
        idleUntil(() -> false);

        assertNotNull(Checkout.lastOptions());
        assertNull(server.lastCall("new/addSubscription.php"));
    }

    /** Taps the plan row at this position, as the user chooses a plan. */
    private void choosePlan(SubscriptionActivity activity, int position) {
        RecyclerView plans = activity.findViewById(R.id.rv_subscription_plans);
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 1080, 4000);
        plans.getChildAt(position).findViewById(R.id.cl_subPlanItem_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theFreePlanActivatesOnceAndASecondActivationIsRefused() throws Exception {
        SubscriptionActivity activity = openSignedIn("9000000053");
        choosePlan(activity, 2);
        assertEquals("0", activity.planPrice);

        View subscribe = activity.findViewById(R.id.btn_subscription_subscribeNow);
        subscribe.performClick();
        BackendServer.RecordedCall activation = server.awaitCall("new/addSubscription.php", 5000);
        assertNotNull(activation);
        assertEquals(activity.planId, activation.get("subscription_id"));
        // the success sheet shows the server's message
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Free trial activated"));
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Free trial activated"));
        assertEquals(activity.planId, server.userByMobile("9000000053").planId);

        // a second tap, past the button's debounce, is refused on the screen and sends nothing
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        subscribe.performClick();
        String refused = activity.getString(R.string.free_trial_activated_already);
        idleUntil(() -> showsText(activity.getWindow().getDecorView(), refused));
        assertTrue(showsText(activity.getWindow().getDecorView(), refused));
        assertEquals(1, server.calls("new/addSubscription.php").size());
    }

    @Test
    public void aCheckoutTheTestApprovesRecordsThePayment() throws Exception {
        SubscriptionActivity activity = openSignedIn("9000000054");
        Checkout.approveNextPaymentForTest("pay_test_54", "sig_54");
        activity.findViewById(R.id.btn_subscription_subscribeNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay).performClick();

        assertNotNull(server.awaitCall("new/createOrder.php", 5000));
        BackendServer.RecordedCall payment = null;
        for (int i = 0; i < 100 && (payment = server.lastCall("new/addSubscription.php")) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(payment);
        assertEquals("pay_test_54", payment.get("razorpay_payment_id"));
        assertEquals(activity.orderId, payment.get("razorpay_order_id"));
        assertEquals("1", payment.get("subscription_id"));
        idleUntil(() -> "1".equals(server.userByMobile("9000000054").planId));
        assertEquals("1", server.userByMobile("9000000054").planId);
    }
}
