/*
 * Declares the base for a price-details row. It holds the three text views that a subclass
 * supplies, and the price details that the subclass's setter fills.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.loginredirect.PriceDetailsAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.PaymentDataClass;

/**
 * Base for a price-details row; the amount, symbol and content views come from the subclass.
 */
public abstract class PriceDetailsBinding extends ViewDataBinding {

    /**
     * Unlike the other bindings' `m`-prefixed fields, this one has no prefix; subclasses write it
     * in `setPriceDetails`.
     */
    public PaymentDataClass.PriceDetails priceDetails;

    public final MaterialTextView amountView;
    public final MaterialTextView symbolView;
    public final MaterialTextView contentView;

    public PriceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView amountView, MaterialTextView symbolView, MaterialTextView contentView
    ) {
        // The views are final and set only here, so a subclass must pass them as amount, symbol,
        // then content.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.symbolView = symbolView;
        this.contentView = contentView;
    }

    /**
     * Subclasses store the details and schedule a rebind.
     */
    public abstract void setPriceDetails(PaymentDataClass.PriceDetails PriceDetails);

    public abstract void setPresenter(PriceDetailsAdapter.PriceDetailsViewHolder Presenter);
}
