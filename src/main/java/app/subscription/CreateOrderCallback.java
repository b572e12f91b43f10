/*
 * Handles the server's reply to an order-creation request and starts payment. On an HTTP success
 * with status 200 it stores the order id on the activity, reports a checkout start to Branch and a
 * purchase start to the analytics service, and then opens Razorpay Checkout with options built
 * from the order and the stored user profile. A 400 status shows the server message in a Snackbar.
 * Every other outcome only hides the loader. Failures inside the option building are logged, and
 * any other throwable is rethrown unchecked.
 */
package app.subscription;

import android.util.Log;
import android.view.View;

import com.razorpay.Checkout;
import com.garnero.app.R;
import com.garnero.app.model.CreateOrderData;
import com.garnero.app.model.CreateOrderDataClass;
import com.garnero.app.model.Order;
import com.garnero.app.model.RazorpayResponse;
import com.garnero.app.model.SubscriptionDataClass;
import com.garnero.app.subscription.SubscriptionActivity;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.analytics.model.AnalyticsEvent;
import app.util.AppPreferencesProvider;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CreateOrderCallback implements Callback<CreateOrderDataClass> {
    public final SubscriptionActivity activity;

    public CreateOrderCallback(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override
    public void onFailure(Call<CreateOrderDataClass> retrofitCall, Throwable th) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // A network failure only hides the loader; the user gets no message and no order id is
        // stored.
        AppUtils.INSTANCE.showLoading(this.activity, false);
    }

    @Override
    public void onResponse(Call<CreateOrderDataClass> retrofitCall, Response<CreateOrderDataClass> retrofitResponse) {
        try {
            Intrinsics.checkNotNullParameter(retrofitCall, "call");
            Intrinsics.checkNotNullParameter(retrofitResponse, "response");
            // The loader is hidden before any branch, so it is cleared whatever the status code
            // turns out to be.
            AppUtils.INSTANCE.showLoading(this.activity, false);
            if (retrofitResponse.isSuccessful()) {
                CreateOrderDataClass body = retrofitResponse.body();
                Intrinsics.checkNotNull(body);
                if (body.getStatus_code() == 200) {
                    CreateOrderDataClass body2 = retrofitResponse.body();
                    Intrinsics.checkNotNull(body2);
                    CreateOrderData data = body2.getData();
                    Intrinsics.checkNotNull(data);
                    // The order id is kept on the activity so that later payment steps can refer
                    // to it.
                    this.activity.orderId = data.getOrder().getOrder_id();
                    SubscriptionActivity subscriptionActivity = this.activity;
                    Objects.requireNonNull(subscriptionActivity);
                    JSONObject eventData = new JSONObject();
                    SubscriptionDataClass.SubscriptionData plan = subscriptionActivity.subscriptionData;
                    // With org.json, putting a null value removes the key, so when no plan is set,
                    // the plan fields are simply left out of the event.
                    eventData.put("items", plan == null ? null : plan.getTitle());
                    eventData.put("item_id", plan == null ? null : plan.getId());
                    // This event always reports the currency as "INR", while the analytics map
                    // below takes the currency from app preferences.
                    eventData.put("currency", "INR");
                    eventData.put("value", subscriptionActivity.planPrice);
                    eventData.put("coupon", "");
                    eventData.put("start_date", plan == null ? null : plan.getStartDate());
                    eventData.put("end_date", plan == null ? null : plan.getEndDate());
                    eventData.put("user_id", String.valueOf(SharedPrefUtils.loadSharedPrefData(subscriptionActivity).getUserId()));
                    io.branch.referral.Branch.getInstance(subscriptionActivity.getApplicationContext()).userCompletedAction("checkout_start", eventData);
                    // Here coupon_code carries the activity's couponCode, which
                    // ValidateCouponCallback sets to the server's coupon id rather than the typed
                    // text.
                    Map singletonMap = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair<>("plan_name", plan == null ? null : plan.getTitle()), new kotlin.Pair<>("coupon_code", subscriptionActivity.couponCode), new kotlin.Pair<>("payment_gateway", "razorpay"), new kotlin.Pair<>("plan_value", subscriptionActivity.planPrice), new kotlin.Pair<>("plan_currency", AppPreferencesProvider.getAppPreferences().getCurrency())});

                    subscriptionActivity.getAnalyticsService().trackEvent(new AnalyticsEvent("purchase_start", "", null, null, null, singletonMap, null));

                    // The key id is set on the checkout before open is called, which is the order
                    // the Checkout library needs.
                    final Checkout checkout = new Checkout();
                    checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                    final Order order = data.getOrder();
                    final RazorpayResponse razorpay_response = data.getRazorpay_response();
                    try {
                        final JSONObject orderRequest = new JSONObject();
                        orderRequest.put("order_id", order.getOrder_id());
                        orderRequest.put("name", order.getCompany_name());
                        orderRequest.put("description", order.getDescription());
                        // The amount charged comes from the gateway response's amount_due, not
                        // from the plan price shown on screen.
                        orderRequest.put("amount", razorpay_response.getAmount_due());
                        orderRequest.put("currency", order.getCurrency_code());
                        orderRequest.put("prefill.email", String.valueOf(SharedPrefUtils.loadSharedPrefData(subscriptionActivity).getUserEmail()));
                        // Country code and number are joined with no separator; for example, "+44"
                        // and "20" become "+4420".
                        orderRequest.put("prefill.contact", SharedPrefUtils.loadSharedPrefData(subscriptionActivity).getUserCountrycode() + SharedPrefUtils.loadSharedPrefData(subscriptionActivity).getUserNumber());

                        JSONObject retryObj = new JSONObject();
                        retryObj.put("enabled", true);
                        // The retry block lets the checkout offer up to 4 further payment attempts
                        // after a failed one.
                        retryObj.put("max_count", 4);
                        orderRequest.put("retry", retryObj);

                        checkout.open(subscriptionActivity, orderRequest);
                    } catch (Exception e) {
                        Log.d("Error", "error msg" + e);
                    }
                } else {
                    CreateOrderDataClass body3 = retrofitResponse.body();
                    Intrinsics.checkNotNull(body3);
                    // Only status 400 produces a visible message; any other non-200 status, and
                    // any unsuccessful HTTP response, ends silently.
                    if (body3.getStatus_code() == 400) {
                        CreateOrderDataClass body4 = retrofitResponse.body();
                        Intrinsics.checkNotNull(body4);
                        String message = body4.getMessage().toString();
                        View rootView = this.activity.findViewById(R.id.subscriptionConstraintLayout);
                        Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(R.id.subscriptionConstraintLayout)");
                        AppUtils.INSTANCE.showSnackbar(message, rootView);
                    }
                }
            }
        } catch (Throwable thrown) {
            // The JSONObject.put calls on the event data can throw the checked JSONException
            // outside the inner try; they end up here and leave the method unchecked.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions (JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
