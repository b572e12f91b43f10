/*
 * Binds one date entry's date and day strings to a three-view row and turns a tap on the row into
 * a date selection. Setters store the model or view holder, set a dirty bit and request a rebind.
 * executeBindings copies the strings on a new model or the first pass, and wires the click only
 * once. A tap passes the entry's give date to the adapter's callback, records it in the shared
 * AppUtils.bookingDate and redraws the whole list.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.trainer.adapter.DateAdapter;
import app.ui.click.ItemClickListener;
import app.util.AppUtils;
import com.garnero.app.R;
import com.garnero.app.model.LivePaymentComplete;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LivePaymentDatesBindingImpl extends PaymentCompleteBaseBinding implements ItemClickListener.OnItemClickListener {

    public final View.OnClickListener mCallback1;
    public long dirtyFlags = -1;

    public LivePaymentDatesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots and no id map: every view this binding needs is one of the three bound
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LivePaymentDatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView)bindings[2],
                (MaterialTextView)bindings[1],
                (LinearLayoutCompat)bindings[0]);
        dateText.setTag(null);
        dayText.setTag(null);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id 1 is not read by onItemClick, which has a single action.
        mCallback1 = new ItemClickListener(this, 1);
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringDatesDate = null;
        String javaLangStringDatesDay = null;
        LivePaymentComplete.Dates datesDates = this.dates;

        // Mask 0x5 means a new dates value or the first pass. A listener change alone (0x2) leaves
        // the texts as they are, and a null model binds null to both.
        if ((dirtyFlags & 0x5L) != 0) {



                if (datesDates != null) {
                    // read dates.date
                    javaLangStringDatesDate = datesDates.getDate();
                    // read dates.day
                    javaLangStringDatesDay = datesDates.getDay();
                }

        }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, javaLangStringDatesDate);
            TextViewBindingAdapter.setText(this.dayText, javaLangStringDatesDay);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once; onItemClick reads the current dates and listener at tap time, so no
            // rewiring is needed when they change.
            this.container.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, View view) {
        DateAdapter.DateViewHolder listener = this.listener;
        LivePaymentComplete.Dates datesDates = this.dates;

        if (listener != null) {
            // The callback runs before the global is updated. Code it triggers that reads
            // AppUtils.bookingDate therefore still sees the previous date.
            listener.adapter.listener.invoke(datesDates.getGiveDate());
            AppUtils.bookingDate = datesDates.getGiveDate();
            // Rebinds every row of the adapter after the global date changes, not just the tapped
            // one.
            listener.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setDates(LivePaymentComplete.Dates Dates) {
        this.dates = Dates;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(DateAdapter.DateViewHolder Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
