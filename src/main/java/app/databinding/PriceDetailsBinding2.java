/*
 * Binds a price-details row: setPriceDetails stores the data, marks bit 0x2 and requests a rebind,
 * and executeBindings copies the amount, symbol and content strings into three text views. The
 * constructor marks 0x4 so the first bind fills the views even before any data arrives. The row
 * has no tap handling, and setPresenter keeps nothing.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.loginredirect.PriceDetailsAdapter;
import com.garnero.app.model.PaymentDataClass;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PriceDetailsBinding2 extends PriceDetailsBinding {
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public PriceDetailsBinding2(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the root layout and 1 to 3 are the text views handed to the base class.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private PriceDetailsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,

                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[1]);


        // Every bit stays set until the synchronized block below narrows the value to 0x4, the
        // first-bind bit.
        this.dirtyFlags = -1;
        this.amountView.setTag(null);
        this.symbolView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String amount = null;
        String content = null;
        String symbol = null;
        // The bits are copied and cleared under the lock, so a setter that runs later marks new
        // bits and schedules its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PaymentDataClass.PriceDetails priceDetails = this.priceDetails;

        // 0x6 covers new details (0x2) and the first bind (0x4); while the details are still null,
        // all three texts are set to null.
        long flags = dirtyFlags & 0x6L;
        if (flags != 0 && priceDetails != null) {
            amount = priceDetails.getAmount();
            symbol = priceDetails.getSymbol();
            content = priceDetails.getContent();
        }

        if (flags != 0) {
            TextViewBindingAdapter.setText(this.amountView, amount);
            TextViewBindingAdapter.setText(this.symbolView, symbol);
            TextViewBindingAdapter.setText(this.contentView, content);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setPriceDetails(PaymentDataClass.PriceDetails data) {
        this.priceDetails = data;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        // The property id is sent to observers before the rebind is scheduled.
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setPresenter(PriceDetailsAdapter.PriceDetailsViewHolder presenter) {

    }
}
