package app.subscription;

import android.view.View;

import com.garnero.app.model.UpgradeSubscriptionData;
import com.garnero.app.subscription.UpdateSubscriptionActivity;

import org.json.JSONException;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import i.e.a.e.i.c;
import i.e.d.o_2;
import i.e.d.r_2;
import m.q.b.Intrinsics;

/**
 * Dismisses the dialog and submits the upgrade with the current coupon id and amount.
 */
public final class UpgradeSubmitListener implements View.OnClickListener {
    public final c dialog;
    public final UpdateSubscriptionActivity activity;
    public final UpgradeSubscriptionData.SubscriptionDetails details;

    @Override
    public final void onClick(View view) {
        g.b.c.n_2 dialog = this.dialog;
        UpdateSubscriptionActivity activity = this.activity;
        UpgradeSubscriptionData.SubscriptionDetails details = this.details;
        int defaultFlag = UpdateSubscriptionActivity.DEFAULT_FLAG;
        Intrinsics.e(dialog, "$dialog");
        Intrinsics.e(activity, "this$0");
        Intrinsics.e(details, "$subscriptionDetails");
        dialog.dismiss();
        // With no pending order id, couponCode is overwritten with amount, and that value is what
        // gets sent as newamount.
        if (activity.pendingOrderId.length() == 0) {
            activity.couponCode = activity.amount;
        }
        // The result is discarded; the call only has the getter's own effects.
        details.getRazorId();
        r_2 json = new r_2();
        try {
            // nothing below declares JSONException; this keeps the handler legal
            if (false) {
                throw (JSONException) null;
            }
            o_2 userId = json.c(String.valueOf(SharedPrefUtils.getUserData(activity).getUserId()));
            json.a.put("userid", userId);
            UpgradeSubscriptionData.SubscriptionDetails subscriptionDetails = activity.subscriptionDetails;
            o_2 planId = json.c(subscriptionDetails == null ? null : subscriptionDetails.getId());
            json.a.put("plan_id", planId);
            o_2 couponId = json.c(activity.couponId);
            // coupanid is the key spelling the upgrade endpoint reads; couponId is sent even when
            // empty.
            json.a.put("coupanid", couponId);
            o_2 newAmount = json.c(activity.couponCode);
            json.a.put("newamount", newAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppUtils.INSTANCE.showLoading(activity, true);
        ApiClient.createApi().upgradeSubscription(json).i0(new FreeTrialCallback(activity));
    }

    public UpgradeSubmitListener(c dialog, UpdateSubscriptionActivity updateSubscriptionActivity, UpgradeSubscriptionData.SubscriptionDetails subscriptionDetails) {
        this.dialog = dialog;
        this.activity = updateSubscriptionActivity;
        this.details = subscriptionDetails;
    }
}
