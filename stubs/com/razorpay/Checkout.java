// Stand-in for Razorpay's checkout (com.razorpay:checkout): Checkout, PaymentData and
// PaymentResultWithDataListener. Billing is not rebuilt. open() never takes money: it keeps the
// options it was given and then reports the payment as NOT paid to the opening Activity
// (onPaymentError with PAYMENT_CANCELED), on the main looper as the SDK's checkout screen does.
// Only a test's own call to approveNextPaymentForTest(...) before the pay tap makes the next
// open() report success instead (one payment only). The app never calls that method.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    private static JSONObject lastOptions;
    private static String approvedPaymentId;
    private static String approvedSignature;

    private String keyId;

    /**
     * Does nothing in this stub, unlike Razorpay, where it loads the checkout's resources ahead of
     * time so that open() starts faster.
     */
    public static void preload(Context context) {
    }

    /**
     * The key is kept but never read here, whereas Razorpay sends it with the checkout to identify
     * the merchant's account.
     */
    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        lastOptions = options;
        final String paymentId = approvedPaymentId;
        final String signature = approvedSignature;
        approvedPaymentId = null;
        approvedSignature = null;
        final PaymentResultWithDataListener listener =
                activity instanceof PaymentResultWithDataListener ? (PaymentResultWithDataListener) activity : null;
        if (listener == null) {
            return;
        }
        final String orderId = options.optString("order_id", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId, new PaymentData(paymentId, orderId, signature));
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled", new PaymentData(null, orderId, null));
            }
        });
    }

    /** The options of the last open() (null before any). */
    public static JSONObject lastOptions() {
        return lastOptions;
    }

    /** TEST ONLY: the next open() reports a successful payment with this id and signature. */
    public static void approveNextPaymentForTest(String paymentId, String signature) {
        approvedPaymentId = paymentId;
        approvedSignature = signature;
    }

    /** TEST ONLY: forget the options and any approval left from another test. */
    public static void resetForTest() {
        lastOptions = null;
        approvedPaymentId = null;
        approvedSignature = null;
    }
}
