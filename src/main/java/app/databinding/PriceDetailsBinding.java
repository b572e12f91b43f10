package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.loginredirect.PriceDetailsAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.PaymentDataClass;

/**
 * Base for a price-details row; the offer, coupon and total views come from the subclass.
 */
public abstract class PriceDetailsBinding extends ViewDataBinding {

    public PaymentDataClass.PriceDetails mPriceDetails;

    public final MaterialTextView offerText;
    public final MaterialTextView couponText;
    public final MaterialTextView totalText;

    public PriceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView offerText, MaterialTextView couponText, MaterialTextView total
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerText = offerText;
        this.couponText = couponText;
        // The parameter is named total but is stored as totalText.
        this.totalText = total;
    }

    public abstract void setPriceDetails(PaymentDataClass.PriceDetails PriceDetails);

    public abstract void setPresenter(PriceDetailsAdapter.PriceDetailsViewHolder Presenter);
}
