/*
 * Starts a purchase when the confirm button on the sheet is clicked. The click closes the sheet
 * and builds a create-order JSON body from the user id, the selected plan id, and any coupon and
 * discounted amount that ValidateCouponCallback left on the activity. It then shows the loader and
 * enqueues the request, and CreateOrderCallback handles the reply and opens payment.
 */
package app.subscription;

import android.view.View;

import com.garnero.app.model.SubscriptionDataClass;
import com.garnero.app.model.ValidateCouponData;
import com.garnero.app.subscription.SubscriptionActivity;

import org.json.JSONException;

import app.api.ApiClient;
import app.util.AppPreferencesProvider;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPurchaseListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final SubscriptionActivity activity;

    public SubscriptionPurchaseListener(BottomSheetDialog dialog, SubscriptionActivity subscriptionActivity) {

        this.dialog = dialog;
        this.activity = subscriptionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The sheet is closed first, so the loader and any later payment screen appear over the
        // activity instead of the sheet.
        this.dialog.dismiss();
        if (this.activity.appliedCode.length() == 0) {
            Intrinsics.checkNotNullParameter(this.activity.planPrice, "<set-?>");
        }
        JsonObject json = new JsonObject();
        try {
            // nothing below declares JSONException; this keeps the handler legal
            if (false) {
                throw (JSONException) null;
            }
            json.addProperty("user_token", String.valueOf(SharedPrefUtils.loadSharedPrefData(this.activity).getUserId()));
            SubscriptionDataClass.SubscriptionData subscriptionData = this.activity.subscriptionData;
            if (subscriptionData != null) {
                // The plan_id field is left out when no plan is set or its id is null; a
                // non-numeric id makes parseInt throw NumberFormatException.
                String id = subscriptionData.getId();
                if (id != null) {
                    json.addProperty("plan_id", Integer.parseInt(id));
                }
            }
            // The coupon_code field is sent only when a coupon was validated; it holds the server
            // coupon id stored by ValidateCouponCallback, not the typed text.
            if (this.activity.couponCode.length() > 0) {
                json.addProperty("coupon_code", this.activity.couponCode);
            }
            ValidateCouponData validatedCoupon = this.activity.validatedCoupon;
            // With no validated coupon, Gson stores an explicit JSON null, so the server still
            // receives a new_amount key.
            json.addProperty("new_amount", validatedCoupon == null ? null : Double.valueOf(validatedCoupon.getNew_amount()));
            json.addProperty("currency", AppPreferencesProvider.getAppPreferences().getCurrency());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        appUtils.showLoading(this.activity, true);
        // The loader shown here is hidden by CreateOrderCallback on both success and failure.
        ApiClient.createApi().createOrder(json).enqueue(new CreateOrderCallback(this.activity));
    }
}
