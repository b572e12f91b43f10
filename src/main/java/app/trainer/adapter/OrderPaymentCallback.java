/*
 * Handles a Retrofit reply carrying an AvailablePlanCheck for TrainerDetailsActivity. When the
 * reply passes ResponseUtils.validate and its status_code is "200", it stores the returned order
 * id on the activity. It then opens the payment Checkout with that order id and the user's saved
 * email and contact prefilled. Any other status shows a toast saying classes are not available,
 * and a reply that fails validation does nothing.
 */
package app.trainer.adapter;

import android.util.Log;

import common.helpers.ResponseUtils;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import com.razorpay.Checkout;
import com.garnero.app.model.AvailablePlanCheck;
import com.garnero.app.trainersection.TrainerDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderPaymentCallback implements Callback<AvailablePlanCheck> {

    public final TrainerDetailsActivity activity;

    public OrderPaymentCallback(TrainerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AvailablePlanCheck> call, Response<AvailablePlanCheck> response) {
        if (ResponseUtils.validate(call, "call", response, "response")) {
            AvailablePlanCheck body = response.body();
            // The status is compared as the string "200"; a null body gives null here, so it takes
            // the toast branch.
            if (Intrinsics.areEqual(body == null ? null : body.getStatus_code(), "200")) {
                TrainerDetailsActivity activity = this.activity;
                AvailablePlanCheck availablePlanCheck = response.body();
                Intrinsics.checkNotNull(availablePlanCheck);
                String orderId = availablePlanCheck.getOrderId();
                Intrinsics.checkNotNull(orderId);
                // Saved on the activity before the payment sheet opens; the same id goes into the
                // order_id option below.
                activity.orderId = orderId;
                AvailablePlanCheck availablePlanCheck2 = response.body();
                Intrinsics.checkNotNull(availablePlanCheck2);
                String orderId2 = availablePlanCheck2.getOrderId();
                Intrinsics.checkNotNull(orderId2);
                Checkout checkout = new Checkout();
                try {
                    JSONObject options = new JSONObject();
                    options.put("name", "Acme");
                    options.put("description", "App Payment");
                    options.put("order_id", orderId2);
                    JSONObject preFill = new JSONObject();
                    preFill.put("email", String.valueOf(SharedPrefUtils.loadSharedPrefData(activity).getUserEmail()));
                    preFill.put("contact", String.valueOf(SharedPrefUtils.loadSharedPrefData(activity).getUserNumber()));
                    options.put("prefill", preFill);
                    checkout.open(activity, options);
                } catch (Exception e) {
                    Log.d("Error", Intrinsics.stringPlus("error msg", e));
                }
            } else {
                AppUtils.INSTANCE.showToast(activity, "Classes not available for this session",false);
            }
        }
    }

    @Override
    public void onFailure(Call<AvailablePlanCheck> call, Throwable t) {
        // failures are ignored here
    }
}
