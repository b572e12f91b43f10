/*
 * Handles the reply to a coupon request for an UpdateSubscriptionActivity. The loading indicator
 * is hidden on every outcome. A reply whose status code is not "200" shows its result text as a
 * toast. A "200" reply writes the discount into the activity's offer and total labels and stores
 * values from the reply on the activity. A network failure only hides the loader.
 */
package app.subscription;

import com.garnero.app.model.CouponCodeData;
import com.garnero.app.subscription.UpdateSubscriptionActivity;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * A callback that is used to react to the result of the call for applying
 * the coupon.
 */
public final class CouponCallback implements Callback<CouponCodeData> {
    public final UpdateSubscriptionActivity activity;
    public final String couponCode;

    public CouponCallback(final UpdateSubscriptionActivity activity, final String couponCode) {
        this.activity = activity;
        this.couponCode = couponCode;
    }

    @Override
    public void onResponse(final Call<CouponCodeData> call,
                  final Response<CouponCodeData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        final AppUtils appUtils = AppUtils.INSTANCE;
        // Hidden before any check, so the indicator also closes when the HTTP call was
        // unsuccessful and nothing else happens.
        appUtils.showLoading(this.activity, false);

        if (!response.isSuccessful()) return;
        if (!Intrinsics.areEqual(response.body().getStatusCode(), "200")) {
            AppUtils.INSTANCE.showToast(this.activity, String.valueOf(response.body().getResult()));
            return;
        }
        // The currency symbol comes from the first entry of the shared upgradeSubscriptions list;
        // a symbol "$" and a discount percent of 10 give "-$ 10".
        this.activity.offer.setText('-' + String.valueOf(AppUtils.upgradeSubscriptions.get(0).getSymbol()) + ' '
                + response.body().getDiscountPercent());
        this.activity.total.setText(String.valueOf(AppUtils.upgradeSubscriptions.get(0).getSymbol())
                + ' ' + response.body().getDiscountAmount());
        this.activity.setPendingOrderId(this.couponCode);
        this.activity.setCouponId(response.body().getCouponId());
        this.activity.setCouponCode(response.body().getDiscountAmount());
    }

    @Override
    public void onFailure(final Call<CouponCodeData> call, final Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils.INSTANCE.showLoading(this.activity, false);
    }
}
