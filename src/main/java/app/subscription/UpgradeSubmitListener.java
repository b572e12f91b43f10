/*
 * Starts an upgrade order when the sheet's confirm button is clicked. The click closes the sheet
 * and, when the activity holds no pending order id, copies the activity's amount into couponCode.
 * It then builds a JSON body from the user id, plan id, coupon id and that value. After showing
 * the loader, it enqueues a create-order-id request whose reply FreeTrialCallback handles.
 */
package app.subscription;

import android.view.View;

import com.garnero.app.model.UpgradeSubscriptionData;
import com.garnero.app.subscription.UpdateSubscriptionActivity;

import org.json.JSONException;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeSubmitListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final UpdateSubscriptionActivity activity;
    public final UpgradeSubscriptionData.SubscriptionDetails details;

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        UpdateSubscriptionActivity activity = this.activity;
        UpgradeSubscriptionData.SubscriptionDetails details = this.details;
        int defaultFlag = UpdateSubscriptionActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(details, "$subscriptionDetails");
        // The sheet closes before the request is sent, so the loader appears over the activity.
        dialog.dismiss();
        if (activity.pendingOrderId.length() == 0) {
            // With an empty pendingOrderId, couponCode takes the amount value; that is the value
            // later sent as newamount.
            activity.couponCode = activity.amount;
        }
        details.getRazorId();
        JsonObject json = new JsonObject();
        try {
            // nothing below declares JSONException; this keeps the handler legal
            if (false) {
                throw (JSONException) null;
            }
            json.addProperty("userid", String.valueOf(SharedPrefUtils.loadSharedPrefData(activity).getUserId()));
            UpgradeSubscriptionData.SubscriptionDetails subscriptionDetails = activity.subscriptionDetails;
            // With no subscription details on the activity, plan_id is sent as an explicit JSON
            // null.
            json.addProperty("plan_id", subscriptionDetails == null ? null : subscriptionDetails.getId());
            json.addProperty("coupanid", activity.couponId);
            // The newamount field carries whatever couponCode holds at this point, including the
            // amount copied in above.
            json.addProperty("newamount", activity.couponCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppUtils.INSTANCE.showLoading(activity, true);
        // The loader is shown just before enqueueing, and the request's result goes to
        // FreeTrialCallback.
        ApiClient.createApi().createOrderId(json).enqueue(new FreeTrialCallback(activity));
    }

    public UpgradeSubmitListener(BottomSheetDialog dialog, UpdateSubscriptionActivity updateSubscriptionActivity, UpgradeSubscriptionData.SubscriptionDetails subscriptionDetails) {
        this.dialog = dialog;
        this.activity = updateSubscriptionActivity;
        this.details = subscriptionDetails;
    }
}
