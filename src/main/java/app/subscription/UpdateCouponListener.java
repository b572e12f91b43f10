/*
 * Submits a typed coupon on the upgrade screen. The click trims the input and builds a JSON body
 * from the stored user id, the code and the current subscription's plan id. It then enqueues a
 * coupon request whose reply CouponCallback handles with the same code. The field names here
 * differ from the purchase flow's, because this body goes to a different endpoint.
 */
package app.subscription;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.garnero.app.model.UpgradeSubscriptionData;
import com.garnero.app.subscription.UpdateSubscriptionActivity;

import org.json.JSONException;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateCouponListener implements View.OnClickListener {
    public final AppCompatEditText couponInput;
    public final UpdateSubscriptionActivity activity;

    @Override
    public final void onClick(View view) {
        AppCompatEditText couponInput = this.couponInput;
        UpdateSubscriptionActivity activity = this.activity;
        int defaultFlag = UpdateSubscriptionActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(couponInput, "$coupon");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Whitespace around the input is removed; an empty field is still sent, as "".
        String code = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(couponInput.getText())).toString();
        JsonObject json = new JsonObject();
        try {
            // nothing below declares JSONException; this keeps the handler legal
            if (false) {
                throw (JSONException) null;
            }
            json.addProperty("userid", String.valueOf(SharedPrefUtils.loadSharedPrefData(activity).getUserId()));
            json.addProperty("coupancode", code);
            UpgradeSubscriptionData.SubscriptionDetails details = activity.subscriptionDetails;
            // When the activity has no subscription details, Gson stores an explicit JSON null for
            // planid instead of leaving the key out.
            json.addProperty("planid", details == null ? null : details.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppUtils.INSTANCE.showLoading(activity, false);
        // The trimmed code goes with the callback so the reply can be tied to what the user typed.
        ApiClient.createApi().getCouponCode(json).enqueue(new CouponCallback(activity, code));
    }

    public UpdateCouponListener(AppCompatEditText appCompatEditText, UpdateSubscriptionActivity updateSubscriptionActivity) {
        this.couponInput = appCompatEditText;
        this.activity = updateSubscriptionActivity;
    }
}
