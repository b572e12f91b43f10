/*
 * Handles the server's reply to a coupon check begun by CouponApplyListener. Every outcome hides
 * the loader and re-enables the apply button. A status of 200 stores the validated coupon on the
 * activity and shows the saving and new total, using the currency symbol of the first entry in
 * AppUtils.subscriptions. It also records the typed code as appliedCode and the server's coupon id
 * as couponCode. Any other status clears those fields, resets the offer to zero and the total to
 * the plan price, and shows the server message in a short Snackbar anchored to the sheet.
 */
package app.subscription;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.SubscriptionDataClass;
import com.garnero.app.model.ValidateCouponData;
import com.garnero.app.model.ValidateCouponDataClass;
import com.garnero.app.subscription.SubscriptionActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateCouponCallback implements Callback<ValidateCouponDataClass> {
    public final SubscriptionActivity activity;
    public final MaterialTextView applyButton;
    public final View view;
    public final View anchorView;
    public final String couponCode;

    @Override // retrofit2.Callback
    public void onFailure(Call<ValidateCouponDataClass> retrofitCall, Throwable th) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        AppUtils.INSTANCE.showLoading(this.activity, false);
        // Re-enabling the button here, and on every response, lets the user retry after
        // CouponApplyListener disabled it.
        this.applyButton.setEnabled(true);
    }


    public ValidateCouponCallback(SubscriptionActivity subscriptionActivity, MaterialTextView materialTextView, View view, View anchorView, String couponCode) {
        this.activity = subscriptionActivity;
        this.applyButton = materialTextView;
        this.view = view;
        this.anchorView = anchorView;
        this.couponCode = couponCode;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ValidateCouponDataClass> retrofitCall, Response<ValidateCouponDataClass> retrofitResponse) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(retrofitResponse, "response");
        AppUtils.INSTANCE.showLoading(this.activity, false);
        this.applyButton.setEnabled(true);
        // An unsuccessful HTTP response changes nothing beyond the loader and button; the coupon
        // state cleared by CouponApplyListener stays empty.
        if (retrofitResponse.isSuccessful()) {
            ValidateCouponDataClass body = retrofitResponse.body();
            Intrinsics.checkNotNull(body);
            if (body.getStatus_code() == 200) {
                // SubscriptionPurchaseListener later reads this stored result to send new_amount.
                this.activity.validatedCoupon = retrofitResponse.body().getData();
                ArrayList<SubscriptionDataClass> arrayList = AppUtils.subscriptions;
                // AppUtils.subscriptions must hold at least one entry; when it is empty, get(0)
                // throws IndexOutOfBoundsException.
                arrayList.get(0).getSymbol();
                SubscriptionActivity subscriptionActivity = this.activity;
                String planPrice = subscriptionActivity.planPrice;
                ValidateCouponData validateCouponData = subscriptionActivity.validatedCoupon;
                if (validateCouponData != null) {
                    String couponCode = this.couponCode;
                    TextView textView = subscriptionActivity.offer;
                    if (textView == null) {
                        // Reaching here means the offer view was never set, and the call throws
                        // instead of updating the screen.
                        Intrinsics.throwUninitializedPropertyAccessException("offer");
                        throw null;
                    }
                    // For example, symbol "₹", amount saved 50 and percent discount 10 give "-₹50
                    // (10)".
                    textView.setText('-' + arrayList.get(0).getSymbol() + validateCouponData.getAmount_saved() + " (" + validateCouponData.getPercent_discount() + ')');
                    TextView textView2 = subscriptionActivity.total;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("total");
                        throw null;
                    }
                    // For example, symbol "₹" and new amount 450 give "₹ 450", with a space that
                    // the offer line does not have.
                    textView2.setText(arrayList.get(0).getSymbol() + ' ' + validateCouponData.getNew_amount());
                    Intrinsics.checkNotNullParameter(couponCode, "<set-?>");
                    // The typed text is kept so the screen knows a coupon is in force.
                    subscriptionActivity.appliedCode = couponCode;
                    String coupon_id = validateCouponData.getCoupon_id();
                    Intrinsics.checkNotNull(coupon_id);
                    Intrinsics.checkNotNullParameter(coupon_id, "<set-?>");
                    // couponCode takes the server's coupon id, and that id is what the order
                    // request sends as coupon_code; a null id throws here.
                    subscriptionActivity.couponCode = coupon_id;
                    Intrinsics.checkNotNullParameter(String.valueOf(validateCouponData.getNew_amount()), "<set-?>");

                }
            } else {
                SubscriptionActivity subscriptionActivity2 = this.activity;
                Intrinsics.checkNotNullParameter("", "<set-?>");
                // A rejected coupon clears appliedCode, couponCode and validatedCoupon and
                // restores the plan price.
                subscriptionActivity2.appliedCode = "";
                subscriptionActivity2.couponCode = "";
                subscriptionActivity2.validatedCoupon = null;
                // appliedCode was emptied just above, so this block runs on every rejection and
                // always resets both amounts.
                if (subscriptionActivity2.appliedCode.length() == 0) {
                    SubscriptionActivity subscriptionActivity3 = this.activity;
                    String price = subscriptionActivity3.planPrice;
                    Intrinsics.checkNotNullParameter(price, "<set-?>");
                    if (subscriptionActivity3.offer != null) {
                        // Each label is updated only if it was set up, so a rejection never throws
                        // here for a missing view.
                        subscriptionActivity3.offer.setText("-" + AppUtils.subscriptions.get(0).getSymbol() + " 0");
                    }
                    if (subscriptionActivity3.total != null) {
                        subscriptionActivity3.total.setText(AppUtils.subscriptions.get(0).getSymbol() + ' ' + price);
                    }
                }
                ValidateCouponDataClass errorBody = retrofitResponse.body();
                Intrinsics.checkNotNull(errorBody);
                String message = errorBody.getMessage();
                View view = this.view;
                View anchor = this.anchorView;
                Intrinsics.checkNotNullParameter(message, "message");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(anchor, "anchorView");
                // A duration of -1 is Snackbar.LENGTH_SHORT; the decor view passed in serves as
                // the parent.
                Snackbar snackbar = Snackbar.make(view, message, -1);
                // Anchoring to the sheet view places the message above the sheet instead of behind
                // or under it.
                snackbar.setAnchorView(anchor);
                snackbar.show();
            }
        }
    }
}
