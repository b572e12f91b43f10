// Stand-in for Razorpay's com.razorpay.PaymentResultWithDataListener (see Checkout.java): the
// Activity that opens the checkout gets its result here.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
