/*
 * Drives the subscription screen against a local backend. Each test signs a fresh user in, waits
 * for the plan list, then taps the plan rows, the subscribe button and the coupon sheet, and
 * checks both what the screen shows and which backend calls were recorded with which fields.
 * Checkout keeps an approval queue that persists across tests, so it is reset before every test,
 * and only a test that queues an approval gets a successful payment. Polling helpers drain the
 * main looper between short sleeps so that network callbacks posted to the main thread can run.
 */
package com.garnero.app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.settings.WebViewActivity;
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
 * The plans are listed with the first one chosen; the free plan
 * activates once; paying through the checkout stand-in is recorded only when the test approved it.
 * Also the coupon sheet and the terms and privacy links.
 * (Needs the application wiring: SubscriptionActivity is injected through the app component.)
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    /**
     * A fresh backend for every test, started in startServer and shut down in stopServer. It
     * records each request the screens make, so the tests can assert on the calls and on their
     * fields.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // ApiClient is pointed at this server before any activity is built, because the screens
        // send requests as soon as they are created. Checkout is reset so that an approval left
        // over from one test never carries into the next.
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        Checkout.resetForTest();
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /**
     * Checks the condition up to 100 times, sleeping 50 ms and then draining the main looper on
     * each round, for about five seconds in all. On timeout it returns without failing and leaves
     * the caller's assertion to report the problem. Given a condition that is always false, it
     * simply waits the full five seconds.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Registers the user on the backend and saves their mobile, id, email and country to shared
     * preferences, so the activity starts as that user. It then waits for the plan request and for
     * the adapter to hold at least one row. Each test passes its own mobile, so users never
     * collide.
     */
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
        // The header and the price come from the first plan, which is chosen without any tap. The
        // price of 399 is also where the coupon tests start.
        assertEquals("Unlimited programs", ((TextView) activity.findViewById(R.id.tv_subscription_headerTitle)).getText().toString());
        assertEquals("399", activity.planPrice);
    }

    @Test
    public void aCheckoutThatIsNotPaidRecordsNothing() throws Exception {
        SubscriptionActivity activity = openSignedIn("9000000052");
        activity.findViewById(R.id.btn_subscription_subscribeNow).performClick();
        // Idling lets the sheet be shown before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay).performClick();

        assertNotNull(server.awaitCall("new/createOrder.php", 5000));
        idleUntil(() -> Checkout.lastOptions() != null);
        // After checkout opens, a further five-second idle gives a late payment result time to
        // arrive before the test asserts that nothing was recorded.
        idleUntil(() -> false);

        assertNotNull(Checkout.lastOptions());
        // No approval was queued on Checkout, so the payment ends cancelled: no addSubscription
        // call is made, the cancelled message is shown, and the user's plan stays empty.
        assertNull(server.lastCall("new/addSubscription.php"));
        assertTrue(showsText(activity.getWindow().getDecorView(), activity.getString(R.string.payment_cancelled)));
        assertEquals("", server.userByMobile("9000000052").planId);
    }

    /** Taps the plan row at this position, as the user chooses a plan. */
    private void choosePlan(SubscriptionActivity activity, int position) {
        RecyclerView plans = activity.findViewById(R.id.rv_subscription_plans);
        // RecyclerView creates no row views until it is measured and laid out. With every row
        // fitting inside the 1080×4000 px frame, the child index equals the adapter position.
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 1080, 4000);
        plans.getChildAt(position).findViewById(R.id.cl_subPlanItem_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the string exactly. A
     * partial match does not count, and the method returns false when nothing matches.
     */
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
        // Position 2 is the third row, the free plan, as its price of "0" confirms.
        choosePlan(activity, 2);
        assertEquals("0", activity.planPrice);

        View subscribe = activity.findViewById(R.id.btn_subscription_subscribeNow);
        subscribe.performClick();
        BackendServer.RecordedCall activation = server.awaitCall("new/addSubscription.php", 5000);
        assertNotNull(activation);
        // The activation sends the chosen plan's id as subscription_id.
        assertEquals(activity.planId, activation.get("subscription_id"));
        // the success sheet shows the server's message
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Free trial activated"));
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Free trial activated"));
        assertEquals(activity.planId, server.userByMobile("9000000053").planId);

        // a second tap, past the button's debounce, is refused on the screen and sends nothing
        ShadowDialog.getLatestDialog().dismiss();
        // idleFor moves the main looper's clock forward two seconds and runs everything scheduled
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        subscribe.performClick();
        String refused = activity.getString(R.string.free_trial_activated_already);
        idleUntil(() -> showsText(activity.getWindow().getDecorView(), refused));
        assertTrue(showsText(activity.getWindow().getDecorView(), refused));
        // There is still exactly one activation call, so the refusal is decided on the device.
        assertEquals(1, server.calls("new/addSubscription.php").size());
    }

    @Test
    public void aCheckoutTheTestApprovesRecordsThePayment() throws Exception {
        SubscriptionActivity activity = openSignedIn("9000000054");
        // The approval is queued before the click, so the next checkout succeeds with this payment
        // id and signature.
        Checkout.approveNextPaymentForTest("pay_test_54", "sig_54");
        activity.findViewById(R.id.btn_subscription_subscribeNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay).performClick();

        assertNotNull(server.awaitCall("new/createOrder.php", 5000));
        BackendServer.RecordedCall payment = null;
        // Polls the same way idleUntil does but keeps the call it finds. The loop stops as soon as
        // an addSubscription call is recorded, or after about five seconds.
        for (int i = 0; i < 100 && (payment = server.lastCall("new/addSubscription.php")) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(payment);
        assertEquals("pay_test_54", payment.get("razorpay_payment_id"));
        // The order id sent is the one the activity received from createOrder, and the default
        // first plan is sent as id "1".
        assertEquals(activity.orderId, payment.get("razorpay_order_id"));
        assertEquals("1", payment.get("subscription_id"));
        // The backend updates the user's plan after recording the call, so the test waits for that
        // change.
        idleUntil(() -> "1".equals(server.userByMobile("9000000054").planId));
        assertEquals("1", server.userByMobile("9000000054").planId);
    }

    /** Opens the coupon sheet of the chosen (paid) plan, as the subscribe button does. */
    private Dialog openCouponSheet(SubscriptionActivity activity) {
        activity.findViewById(R.id.btn_subscription_subscribeNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private String applyCoupon(SubscriptionActivity activity, Dialog sheet, String code) throws Exception {
        // Counting the earlier validateCoupon calls lets awaitCall wait for the call that this
        // apply makes (call number before + 1) instead of returning an older one.
        int before = server.calls("new/validateCoupon.php").size();
        ((EditText) sheet.findViewById(R.id.coupon)).setText(code);
        sheet.findViewById(R.id.apply).performClick();
        assertNotNull(server.awaitCall("new/validateCoupon.php", before + 1, 5000));
        // Waits for Apply to be enabled, then idles the full five seconds so the totals have
        // settled before the total is read.
        idleUntil(() -> sheet.findViewById(R.id.apply).isEnabled());
        idleUntil(() -> false);
        return ((TextView) sheet.findViewById(R.id.total1)).getText().toString();
    }

    @Test
    public void aKnownCouponLowersTheTotalAndRemovingItRestoresThePrice() throws Exception {
        SubscriptionActivity activity = openSignedIn("9000000055");
        Dialog sheet = openCouponSheet(activity);
        assertEquals("₹ 399", ((TextView) sheet.findViewById(R.id.total1)).getText().toString());
        // Apply is on while the field holds text: after a correction, and not once it is emptied
        EditText coupon = sheet.findViewById(R.id.coupon);
        // Deleting the character at index 6 of YOGA100 leaves YOGA10. The field still holds text,
        // so Apply stays enabled.
        coupon.setText("YOGA100");
        coupon.getText().delete(6, 7);
        assertTrue(sheet.findViewById(R.id.apply).isEnabled());
        coupon.getText().clear();
        assertFalse(sheet.findViewById(R.id.apply).isEnabled());

        // YOGA10 takes 10% off 399: 399 × 0.10 = 39.9 off, and 399 − 39.9 = 359.1.
        assertEquals("₹ 359.1", applyCoupon(activity, sheet, "YOGA10"));
        assertEquals("-₹39.9 (10%)", ((TextView) sheet.findViewById(R.id.offer1)).getText().toString());
        // The coupon is checked against the first plan, id "1".
        assertEquals("1", server.lastCall("new/validateCoupon.php").get("plan_id"));

        // the sheet is closed (the coupon dropped) and opened again: full price, and the order has no coupon
        sheet.findViewById(R.id.cancel).performClick();
        // Two seconds of looper time pass before the sheet is reopened, as in the free-plan test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog again = openCouponSheet(activity);
        assertEquals("₹ 399", ((TextView) again.findViewById(R.id.total1)).getText().toString());
        assertEquals("-₹ 0", ((TextView) again.findViewById(R.id.offer1)).getText().toString());
        again.findViewById(R.id.pay).performClick();
        BackendServer.RecordedCall order = server.awaitCall("new/createOrder.php", 5000);
        assertNotNull(order);
        assertFalse(order.body.has("coupon_code"));
        idleUntil(() -> Checkout.lastOptions() != null);
        // The checkout amount is 399 × 100 = 39900, the full price in paise, so no discount
        // carried over.
        assertEquals(39900, Checkout.lastOptions().getInt("amount"));
    }

    @Test
    public void anExpiredCouponIsRefusedAndTheTotalStays() throws Exception {
        SubscriptionActivity activity = openSignedIn("9000000056");
        Dialog sheet = openCouponSheet(activity);

        // An expired code leaves the total at 399 with no discount, and the activity keeps no
        // validated coupon.
        assertEquals("₹ 399", applyCoupon(activity, sheet, "OLD2019"));
        assertEquals("-₹ 0", ((TextView) sheet.findViewById(R.id.offer1)).getText().toString());
        assertTrue(showsText(sheet.getWindow().getDecorView(), "Invalid or expired coupon"));
        assertNull(activity.validatedCoupon);
    }

    @Test
    public void aRefusedCouponAfterAnAcceptedOneRestoresTheFullPriceAndPaysIt() throws Exception {
        SubscriptionActivity activity = openSignedIn("9000000057");
        Dialog sheet = openCouponSheet(activity);
        assertEquals("₹ 359.1", applyCoupon(activity, sheet, "YOGA10"));

        // A refused code after an accepted one drops the earlier discount, so 359.1 goes back to
        // 399. The order then carries no coupon_code and is charged 39900.
        assertEquals("₹ 399", applyCoupon(activity, sheet, "OLD2019"));
        assertEquals("-₹ 0", ((TextView) sheet.findViewById(R.id.offer1)).getText().toString());
        sheet.findViewById(R.id.pay).performClick();
        BackendServer.RecordedCall order = server.awaitCall("new/createOrder.php", 5000);
        assertNotNull(order);
        assertFalse(order.body.has("coupon_code"));
        idleUntil(() -> Checkout.lastOptions() != null);
        assertEquals(39900, Checkout.lastOptions().getInt("amount"));
    }

    @Test
    public void termsAndPrivacyOpenTheWebView() {
        // No user is set up here, because the test needs only the two link clicks.
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        activity.findViewById(R.id.tv_subscription_terms).performClick();
        // getNextStartedActivity returns started intents in order and removes each one, so the
        // terms intent is taken before the privacy click.
        Intent terms = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.tv_subscription_privacyPolicy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();

        // Both links open WebViewActivity, with the address passed in the "link" extra.
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://www.company.example/termsconditions", terms.getStringExtra("link"));
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://www.company.example/privacypolicy", privacy.getStringExtra("link"));
    }
}
