/*
 * Continues the free-trial flow once the server answers, but only for an HTTP success whose status
 * code is "200". The reply's message is stored on the activity as the Razorpay order id. A
 * "checkout_start" event with the same plan, amount and user fields is then sent to Branch,
 * Mixpanel and MoEngage. Finally the Razorpay checkout is opened for that order with the user's
 * email and phone prefilled. Plan fields come from the activity's subscriptionDetails, which may
 * be null. Any other reply, and any failure, only hides the loading indicator.
 */
package app.subscription;

import android.util.Log;

import com.moe.pushlibrary.MoEHelper;
import com.razorpay.Checkout;
import com.garnero.app.model.ActivateFreeTrial;
import com.garnero.app.model.UpgradeSubscriptionData;
import com.garnero.app.subscription.UpdateSubscriptionActivity;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.moengage.core.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * A callback that is used for the call for activating the free trial.
 */
public final class FreeTrialCallback implements Callback<ActivateFreeTrial> {
    public final UpdateSubscriptionActivity activity;

    public FreeTrialCallback(final UpdateSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<ActivateFreeTrial> call,
                  final Response<ActivateFreeTrial> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // JSONObject.put's checked exception is rethrown unchecked (the @SneakyThrows of before)
        try {

        // Hidden first so it also closes on the early returns below.
        AppUtils.INSTANCE.showLoading(this.activity, false);

        if (!response.isSuccessful()) return;
        if (!Intrinsics.areEqual(response.body().getStatusCode(), "200")) return;

        // Stored on the activity before analytics and checkout run, so the order id is already set
        // even if opening the checkout throws.
        this.activity.setRazorOrderId(String.valueOf(response.body().getMessage()));
        final String orderId = String.valueOf(response.body().getMessage());

        // Report the start of the checkout to the analytics services.
        final UpgradeSubscriptionData.SubscriptionDetails details = this.activity.subscriptionDetails;
        final JSONObject event = new JSONObject();
        // With no subscription details the value is null, and org.json removes a key on a null
        // put, so the event then carries no plan fields.
        event.put("items", details == null ? null : details.getTitle());
        event.put("item_id", details == null ? null : details.getId());
        // The currency is always "INR", whatever plan is chosen.
        event.put("currency", "INR");
        event.put("value", this.activity.amount);
        event.put("coupon", "");
        event.put("start_date", details == null ? null : details.getStartDate());
        event.put("end_date", details == null ? null : details.getEndDate());
        event.put("user_id", String.valueOf(SharedPrefUtils.loadSharedPrefData(this.activity).getUserId()));
        io.branch.referral.Branch.getInstance(this.activity.getApplicationContext()).userCompletedAction("checkout_start", event);

        final MixpanelAPI tracker = this.activity.getTracker();
        final JSONObject trackerEvent = new JSONObject();
        trackerEvent.put("items", details == null ? null : details.getTitle());
        trackerEvent.put("item_id", details == null ? null : details.getId());
        trackerEvent.put("currency", "INR");
        trackerEvent.put("value", this.activity.amount);
        trackerEvent.put("coupon", "");
        trackerEvent.put("start_date", details == null ? null : details.getStartDate());
        trackerEvent.put("end_date", details == null ? null : details.getEndDate());
        trackerEvent.put("user_id", String.valueOf(SharedPrefUtils.loadSharedPrefData(this.activity).getUserId()));
        // The Mixpanel event is sent only while the user has not opted out of tracking; the Branch
        // and MoEngage events have no such check.
        if (!tracker.hasOptedOutTracking()) {
            tracker.track("checkout_start", trackerEvent);
        }

        final Properties attributes = new Properties();
        attributes.addAttribute("items", details == null ? null : details.getTitle());
        attributes.addAttribute("item_id", details == null ? null : details.getId());
        attributes.addAttribute("currency", "INR");
        attributes.addAttribute("value", this.activity.amount);
        attributes.addAttribute("coupon", "");
        attributes.addAttribute("start_date", details == null ? null : details.getStartDate());
        attributes.addAttribute("end_date", details == null ? null : details.getEndDate());
        attributes.addAttribute("user_id", String.valueOf(SharedPrefUtils.loadSharedPrefData(this.activity).getUserId()));
        MoEHelper.getInstance(this.activity).trackEvent("checkout_start", attributes);

        final Checkout checkout = new Checkout();
        // JSON errors in this block are caught by the broad catch below and only logged, so the
        // outer JSONException handler is reached only by the analytics puts above.
        try {
            final JSONObject options = new JSONObject();
            options.put("name", "Example Learning");
            options.put("description", "App Payment");
            options.put("order_id", orderId);
            final JSONObject object = new JSONObject();
            object.put("email", String.valueOf(SharedPrefUtils.loadSharedPrefData(this.activity).getUserEmail()));
            // The contact is the stored country code followed directly by the number with no
            // separator; Intrinsics.stringPlus turns a null part into the text "null".
            object.put("contact", Intrinsics.stringPlus(SharedPrefUtils.loadSharedPrefData(this.activity).getUserCountrycode(),
                            SharedPrefUtils.loadSharedPrefData(this.activity).getUserNumber()));
            options.put("prefill", object);
            checkout.open(this.activity, options);
        } catch (final Exception e2) {
            Log.d("Error", Intrinsics.stringPlus("error msg", e2));
        }
        } catch (final JSONException e) {
            // Wrapped as unchecked because onResponse from Callback declares no checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(final Call<ActivateFreeTrial> call, final Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils.INSTANCE.showLoading(this.activity, false);
    }
}
