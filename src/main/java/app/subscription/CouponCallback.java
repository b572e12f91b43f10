package app.subscription;

import com.garnero.app.model.CouponCodeData;
import app.util.AppUtils;

import m.q.b.Intrinsics;
import s.a0;
import s.d;
import s.f_2;

/**
 * A callback that is used to react to the result of the call for applying
 * the coupon.
 */
public final class CouponCallback implements f_2<CouponCodeData> {
    public final UpdateSubscriptionActivity activity;
    public final String couponCode;

    public CouponCallback(final UpdateSubscriptionActivity activity, final String couponCode) {
        this.activity = activity;
        this.couponCode = couponCode;
    }

    @Override
    public void a(final d<CouponCodeData> call,
                  final a0<CouponCodeData> response) {
        Intrinsics.e(call, "call");
        Intrinsics.e(response, "response");

        final AppUtils appUtils = AppUtils.INSTANCE;
        appUtils.showLoading(this.activity, false);

        if (!response.a()) return;
        // A non-"200" status shows the server's result text as a toast, and no coupon state
        // changes.
        if (!Intrinsics.a(response.b.getStatusCode(), "200")) {
            AppUtils.INSTANCE.showToast(this.activity, String.valueOf(response.b.getResult()));
            return;
        }
        // Both texts use the currency symbol of the first upgrade subscription, so that list must
        // not be empty here.
        this.activity.offer.setText('-' + String.valueOf(AppUtils.upgradeSubscriptions.get(0).getSymbol()) + ' '
                + response.b.getDiscountPercent());
        this.activity.total.setText(String.valueOf(AppUtils.upgradeSubscriptions.get(0).getSymbol())
                + ' ' + response.b.getDiscountAmount());
        // The coupon code is stored as the pending order id, and the discount amount as the coupon
        // code.
        this.activity.setPendingOrderId(this.couponCode);
        this.activity.setCouponId(response.b.getCouponId());
        this.activity.setCouponCode(response.b.getDiscountAmount());
    }

    @Override
    public void b(final d<CouponCodeData> call, final Throwable t) {
        Intrinsics.e(call, "call");
        Intrinsics.e(t, "t");
        // On failure only the loading dialog is hidden, and no message is shown.
        AppUtils.INSTANCE.showLoading(this.activity, false);
    }
}
