/*
 * Holds the state of one upgrade purchase, which callbacks and listeners fill through public
 * fields and setters. As the PaymentResultWithDataListener, it receives the Razorpay result.
 * onStart asks restorePurchase for the plans each time the screen becomes visible, and
 * onPaymentSuccess sends the payment ids and signature to completeSubscription.
 */
package com.garnero.app.subscription;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonObject;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.garnero.app.R;
import com.garnero.app.model.UpgradeSubscriptionData;

import app.api.ApiClient;
import app.subscription.PaymentSuccessCallback;
import app.subscription.UpgradeSubscriptionCallback;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.SharedPrefUtils;

/**
 * Upgrade screen: on start it loads the upgrade plans of the signed-in subscriber
 * (restorePurchase → UpgradeSubscriptionCallback, which leaves the screen when the server refuses).
 * A plan tap (PlanClickListener) opens the coupon sheet; pay (UpgradeSubmitListener) creates the
 * order and FreeTrialCallback opens the Razorpay checkout on this activity. Its result lands here:
 * a payment is recorded with completeSubscription (PaymentSuccessCallback shows the success sheet),
 * a failed or cancelled one only tells the user.
 */
public final class UpdateSubscriptionActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    public static int DEFAULT_FLAG = 0;

    /**
     * Plan and payment state start empty and are filled through these public fields and the
     * setters; onPaymentSuccess reads subscriptionDetails, couponCode and razorOrderId.
     */
    public String subscriptionKey = "";
    public String amount = "";
    public String pendingOrderId = "";
    public String couponCode = "";
    public String couponId = "";
    public String razorOrderId = "";
    public UpgradeSubscriptionData.SubscriptionDetails subscriptionDetails;
    public MaterialTextView offer;
    public MaterialTextView total;

    public void setPendingOrderId(String pendingOrderId) {
        this.pendingOrderId = pendingOrderId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setRazorOrderId(String razorOrderId) {
        this.razorOrderId = razorOrderId;
    }

    /**
     * Asks Mixpanel for its instance for this context on every call rather than keeping one in a
     * field.
     */
    public MixpanelAPI getTracker() {
        return MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_subscription);
        ((AppCompatImageButton) findViewById(R.id.back)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onStart() {
        // Runs on every start, not only on creation, so the plans are requested again whenever the
        // screen returns to the foreground; the loading indicator is shown first.
        super.onStart();
        AppUtils.INSTANCE.showLoading(this, true);
        JsonObject request = new JsonObject();
        // The user id is read from saved preferences and sent as text.
        request.addProperty("userid", String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
        ApiClient.createApi().restorePurchase(request).enqueue(new UpgradeSubscriptionCallback(this));
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        JsonObject request = new JsonObject();
        request.addProperty("userid", String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
        // subscriptionDetails is null until the plans have loaded; in that case plan_id is sent as
        // JSON null instead of throwing.
        request.addProperty("plan_id", subscriptionDetails == null ? null : subscriptionDetails.getId());
        request.addProperty("amount", couponCode);
        request.addProperty("razorpay_payment_id", razorpayPaymentId);
        request.addProperty("razorpay_order_id", razorOrderId);
        // The checkout's payment id, the order id stored earlier with setRazorOrderId and this
        // signature are sent together in one request.
        request.addProperty("razorpay_signature", paymentData == null ? null : paymentData.getSignature());
        ApiClient.createApi().completeSubscription(request).enqueue(new PaymentSuccessCallback(this));
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        AppUtils.INSTANCE.showToast(this, "Payment Failed");
    }
}
