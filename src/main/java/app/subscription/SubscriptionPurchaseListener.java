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
import i.e.a.e.i.c;
import i.e.d.o_2;
import i.e.d.r_2;
import m.q.b.Intrinsics;

/**
 * Dismisses the confirm dialog and requests an order for the selected plan, with coupon fields
 * included only when a coupon was applied.
 */
public final class SubscriptionPurchaseListener implements View.OnClickListener {
    public final c dialog;
    public final SubscriptionActivity activity;

    public SubscriptionPurchaseListener(c dialog, SubscriptionActivity subscriptionActivity) {

        this.dialog = dialog;
        this.activity = subscriptionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.dialog.dismiss();
        // When no coupon is applied, only a null check runs here; planPrice is not copied
        // anywhere.
        if (this.activity.appliedCode.length() == 0) {
            Intrinsics.e(this.activity.planPrice, "<set-?>");
        }
        r_2 json = new r_2();
        try {
            // nothing below declares JSONException; this keeps the handler legal
            if (false) {
                throw (JSONException) null;
            }
            o_2 userToken = json.c(String.valueOf(SharedPrefUtils.getUserData(this.activity).getUserId()));
            json.a.put("user_token", userToken);
            SubscriptionDataClass.SubscriptionData subscriptionData = this.activity.subscriptionData;
            if (subscriptionData != null) {
                String id = subscriptionData.getId();
                // A missing plan or id silently omits plan_id rather than failing, unlike the
                // coupon flow; a non-numeric id still throws from parseInt.
                if (id != null) {
                    o_2 planId = json.c(Integer.parseInt(id));
                    json.a.put("plan_id", planId);
                }
            }
            // An empty coupon id means no coupon, so the key is left out entirely.
            if (this.activity.couponCode.length() > 0) {
                o_2 couponCode = json.c(this.activity.couponCode);
                json.a.put("coupon_code", couponCode);
            }
            ValidateCouponData validatedCoupon = this.activity.validatedCoupon;
            // new_amount is sent as null when no coupon was validated.
            o_2 newAmount = json.c(validatedCoupon == null ? null : Double.valueOf(validatedCoupon.getNew_amount()));
            json.a.put("new_amount", newAmount);
            o_2 currency = json.c(AppPreferencesProvider.getAppPreferences().getCurrency());
            json.a.put("currency", currency);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        appUtils.showLoading(this.activity, true);
        ApiClient.createApi().purchaseSubscription(json).i0(new CreateOrderCallback(this.activity));
    }
}
