/*
 * Binds one reschedule date entry: it writes the entry's date and day into two text views and
 * sends taps on the entry layout to the view model, together with the current dates value. Setters
 * mark bit 0x1 for dates and 0x2 for the view model. executeBindings then updates views only for
 * the bits it takes from mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.RescheduleTimeDataClass;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RescheduleTimeBinding extends RescheduleDatesBinding implements app.ui.click.ItemClickListener.OnItemClickListener {

    // listeners
    public final View.OnClickListener mCallback;
    /**
     * The constructor replaces this start value with 4, the flag for the first full pass.
     */
    public long mDirtyFlags = -1L;

    public RescheduleTimeBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects three tagged views; indexes 0 to 2 go to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RescheduleTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]
        , (LinearLayoutCompat) bindings[0]);

        // views
        this.dateText.setTag(null);
        this.subtitleText.setTag(null);
        this.timesLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // listeners
        mCallback = new ItemClickListener(this, 1);
        // flag 4 requests the initial full binding
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped to zero under the lock, so a setter that runs mid-pass requests a new
        // pass and its change is not dropped.
        synchronized( this ) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String subTitleDay  = null;
        java.lang.String titleDay  = null;
        com.garnero.app.model.RescheduleTimeDataClass.Dates datesLocal = mDates;

        // Mask 5 means new dates or the first pass. Example: setDates on a fresh binding leaves 5,
        // so the listener is attached, getDate goes to dateText and getDay to subtitleText.
        // setViewModel alone leaves 2 and changes no view, since the view model is read only on
        // click.
        if ((dirtyFlags & 5L) != 0L) {

                if (datesLocal != null) {
                    subTitleDay = datesLocal.getDay();
                    titleDay = datesLocal.getDate();
                }
        }
        if ((dirtyFlags & 4L) != 0L) {

            this.timesLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 5L) != 0L) {

            TextViewBindingAdapter.setText(this.dateText, titleDay);
            TextViewBindingAdapter.setText(this.subtitleText, subTitleDay);
        }
    }

    @Override
    public final void onItemClick(final int position, @Nullable final View view) {
        // Both variables are read at tap time. With no view model the tap is ignored, and dates is
        // passed on even when null.
        com.garnero.app.model.RescheduleTimeDataClass.Dates dates = mDates;
        app.home.adapter.RescheduleDateAdapter.DateViewHolder viewModel = mViewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.rescheduleDateSelected(dates);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized( this ) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDates(@Nullable RescheduleTimeDataClass.Dates Dates) {
        this.mDates = Dates;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.home.adapter.RescheduleDateAdapter.DateViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
