/*
 * Opens TrainerDetailsActivity with a trainer id against a fresh local BackendServer. It checks
 * the trainer's details, the plans request sent after them, and buying a plan through the
 * checkout. The static trainerPlans list and trainerDetailsLoadedFlag are reset before each test
 * because the activity keeps loaded state there. tapFirstPlan waits for both plans, opens the
 * sheet from Purchase now and sends a touch down and up on its first row. signIn saves a server
 * user into preferences, and Checkout is reset per test so only an approved payment goes through.
 */
package com.garnero.app.trainersection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;
import com.garnero.backend.BackendServer;
import com.google.android.material.card.MaterialCardView;
import com.razorpay.Checkout;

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
import testutil.Views;

/**
 * The details screen shows the trainer the recommendations opened; plans come with it.
 * A plan of its sheet is bought through the checkout stand-in (paid only when the test approves).
 */
@RunWith(RobolectricTestRunner.class)
public class TrainerDetailsActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // Cleared here, and again before a reopen, so each opened screen loads the trainer afresh.
        AppUtils.trainerDetailsLoadedFlag = "";
        AppUtils.trainerPlans.clear();
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the looper each time. It returns
     * without failing on timeout, so the assertions after it report the miss.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private TrainerDetailsActivity open(String trainerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainerDetailsActivity.class)
                .putExtra("value", trainerId);
        // Returns right after setup without waiting; each test waits for the condition it needs.
        return Robolectric.buildActivity(TrainerDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTrainerAndLoadsTheirPlans() throws Exception {
        TrainerDetailsActivity activity = open("t1");
        assertNotNull(server.awaitCall("trainerDetails.php", 5000));
        TextView name = activity.findViewById(R.id.titlee);
        // The request is made at once, but the name is filled only after the answer reaches the
        // main looper, hence the idle loop.
        idleUntil(() -> name.getText().length() > 0);

        assertEquals("t1", server.lastCall("trainerDetails.php").get("trainer_id"));
        assertEquals("Asha Rao", name.getText().toString());
        // title1 shows the rating the server sent.
        assertEquals("4.8", ((TextView) activity.findViewById(R.id.title1)).getText().toString());

        assertNotNull(server.awaitCall("planDetails.php", 5000));
        // The plans request follows the trainer's answer, and its two plans land in the static
        // list.
        idleUntil(() -> AppUtils.trainerPlans.size() == 2);
        assertEquals(2, AppUtils.trainerPlans.size());
        assertEquals(activity.getString(R.string.purchase_now),
                ((TextView) activity.findViewById(R.id.purchaseNow)).getText().toString());

        // The sections show the bio, expertise and the trainer's session, which plays when tapped.
        RecyclerView sections = activity.findViewById(R.id.trainerRecyclerView);
        // Lays the list out at 1000 by 4000 so its rows exist and their texts can be read.
        sections.layout(0, 0, 1000, 4000);
        java.util.List<String> shown = Views.texts(sections);
        assertTrue(shown.toString(), shown.contains("Hatha teacher, ten years on the mat."));
        assertTrue(shown.toString(), shown.contains("Meet Asha Rao"));
        // Clicking the first card among the sections must start MediaPlayerActivity.
        Views.first(sections, MaterialCardView.class).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), player.getComponent().getClassName());
    }

    @Test
    public void aTrainerWithoutPlansSaysSo() throws Exception {
        TrainerDetailsActivity activity = open("t1");
        idleUntil(() -> server.lastCall("planDetails.php") != null);
        assertNotNull(server.lastCall("planDetails.php"));
        // Waits until the plans are loaded, then empties the list, so Purchase now finds no plans
        // and toasts instead of opening the sheet.
        idleUntil(() -> !AppUtils.trainerPlans.isEmpty());
        AppUtils.trainerPlans.clear();

        activity.findViewById(R.id.purchaseNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.currently_no_plans_for_this_trainer), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the plans sheet from "Purchase now" and taps the sheet's first plan (Starter, tp1). */
    private void tapFirstPlan(TrainerDetailsActivity activity) throws Exception {
        // planDetails.php is sent from the trainer's answer, which runs on the main looper.
        idleUntil(() -> server.lastCall("planDetails.php") != null);
        assertNotNull(server.lastCall("planDetails.php"));
        // Both plans must be in the list before the click, or the sheet would open with fewer
        // rows.
        idleUntil(() -> AppUtils.trainerPlans.size() == 2);
        activity.findViewById(R.id.purchaseNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetRecyclerView);
        // The sheet's list is measured 1080 wide and laid out so row 0 exists; the tap lands 10 px
        // inside its top-left corner.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        View row = rows.getChildAt(0);
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        long t = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point form a tap on the first row.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BackendServer.User signIn(String mobile) {
        BackendServer.User user = server.addUser(mobile, "Ravi", mobile + "@example.com");
        // Saves mobile, id and email with the name and other slots empty, enough for the screen to
        // treat the user as signed in.
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, "", user.id,
                user.email, "", "", "India", "+91", "", "", "", "", "");
        return user;
    }

    @Test
    public void aGuestTappingAPlanIsAskedToSignIn() throws Exception {
        // Every slot is empty, so no user is signed in; the tap must toast a sign-in request and
        // never reach availablePlanCheck.php.
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), "", "", "", "", "", "", "", "", "", "", "", "", "");
        TrainerDetailsActivity activity = open("t1");
        tapFirstPlan(activity);

        assertEquals(activity.getString(R.string.kindly_signup_or_login), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("availablePlanCheck.php"));
    }

    @Test
    public void aPlanPaidThroughAnApprovedCheckoutIsBooked() throws Exception {
        BackendServer.User user = signIn("9000000061");
        // Clears the checkout's state, then queues one approval with this payment id and signature
        // for the next payment.
        Checkout.resetForTest();
        Checkout.approveNextPaymentForTest("pay_tp_61", "sig_61");
        TrainerDetailsActivity activity = open("t1");
        tapFirstPlan(activity);

        BackendServer.RecordedCall check = server.awaitCall("availablePlanCheck.php", 5000);
        assertNotNull(check);
        // The tapped first row is plan tp1, and the check carries it with the user's id.
        assertEquals("tp1", check.get("plan_id"));
        assertEquals(user.id, check.get("userid"));
        BackendServer.RecordedCall paid = null;
        // Polls up to 100 times, 50 ms apart, for the payment-complete request, which follows the
        // checkout result.
        for (int i = 0; i < 100 && (paid = server.lastCall("plan_payment_complete.php")) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(paid);
        assertEquals("pay_tp_61", paid.get("trans_id"));
        // 1999 is the amount sent for tp1, and the order id must match the one the activity holds
        // for this payment.
        assertEquals("1999", paid.get("amount"));
        assertEquals(activity.orderId, paid.get("razorpay_order_id"));
        // the booking sheet offers the slots, and the trainer now shows as purchased
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.conntinue) != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.conntinue));
        // Cleared so the reopened screen loads again and can show Purchased.
        AppUtils.trainerDetailsLoadedFlag = "";
        TrainerDetailsActivity again = open("t1");
        TextView purchase = again.findViewById(R.id.purchaseNow);
        idleUntil(() -> purchase.getText().toString().equals(again.getString(R.string.purchased)));
        assertEquals(again.getString(R.string.purchased), purchase.getText().toString());
    }

    @Test
    public void aTrainerCheckoutThatIsNotPaidBooksNothing() throws Exception {
        signIn("9000000062");
        Checkout.resetForTest();
        TrainerDetailsActivity activity = open("t1");
        tapFirstPlan(activity);

        assertNotNull(server.awaitCall("availablePlanCheck.php", 5000));
        // With no approval queued the checkout fails, so the activity toasts Payment Failed and
        // never reports a payment.
        idleUntil(() -> "Payment Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Payment Failed", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("plan_payment_complete.php"));
    }

    @Test
    public void anAnswerWithoutAStatusHidesTheLoaderWithoutACrash() throws Exception {
        // Status 200 with an answer that lacks a status: the loader must still close, and no plans
        // are requested.
        server.setHttpError("trainerDetails.php", 200);
        open("t1");
        assertNotNull(server.awaitCall("trainerDetails.php", 5000));
        // The latest dialog is the loader shown while the trainer loads.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.lastCall("planDetails.php"));
    }
}
