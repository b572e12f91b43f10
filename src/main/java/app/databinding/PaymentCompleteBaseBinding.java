/*
 * Abstract binding base for a date row with a date text, a day text and their LinearLayoutCompat
 * container. It also carries a listener field and a dates field that nothing here assigns, and
 * leaves setListener and setDates to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.trainer.adapter.DateAdapter.DateViewHolder;
import com.garnero.app.model.LivePaymentComplete;

public abstract class PaymentCompleteBaseBinding extends ViewDataBinding {
public final com.google.android.material.textview.MaterialTextView dateText;
public final com.google.android.material.textview.MaterialTextView dayText;
public final androidx.appcompat.widget.LinearLayoutCompat container;
    public DateViewHolder listener;
    public LivePaymentComplete.Dates dates;

    /**
     * Subclasses must pass the views in this order: date text, day text, then container; the two
     * text views share a type, so swapping them still compiles.
     */
    public PaymentCompleteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView dateText
        , com.google.android.material.textview.MaterialTextView dayText
        , androidx.appcompat.widget.LinearLayoutCompat container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.dayText = dayText;
        this.container = container;

    }

    public abstract void setListener(DateViewHolder Listener);

    public abstract void setDates(LivePaymentComplete.Dates Dates);
}
