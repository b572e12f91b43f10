/*
 * Binds one selectable time slot: it puts the slot's name into a text view and sends taps on that
 * text to the slot view model, together with the current time value. setTimeDate marks bit 0x1 and
 * setViewModel marks bit 0x2. executeBindings takes the bits under the lock and updates only what
 * they cover.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.SelectTrainerTimingDataClass;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrainerTimingBinding2 extends TimeDateBinding implements app.ui.click.ItemClickListener.OnItemClickListener {

    // listeners
    public final View.OnClickListener mCallback;
    /**
     * The constructor replaces this with 4, the first-pass flag.
     */
    public long mDirtyFlags = -1L;

    public TrainerTimingBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects two tagged views: index 0 is cast to a ConstraintLayout and index 1 to the time
        // text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TrainerTimingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[1]);

        // views
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);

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
        // Swapping the flags to zero inside the lock keeps a concurrent setter's bit for a later
        // pass.
        synchronized( this ) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String timeDateName  = null;
        com.garnero.app.model.SelectTrainerTimingDataClass.TimeDate timeDateLocal = mTimeDate;

        // Mask 0x5 means new time data or the first pass. Example: setTimeDate right after
        // construction leaves 5, so the name is shown and the listener attached. A later
        // setTimeDate leaves 1 and refreshes only the text. setViewModel alone leaves 2 and
        // updates nothing.
        if ((dirtyFlags & 0x5L) != 0L) {

                if (timeDateLocal != null) {
                    timeDateName = timeDateLocal.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0L) {

            // The listener goes on the time text, not the root layout, so only taps on the text
            // count.
            this.timeText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0L) {

            TextViewBindingAdapter.setText(this.timeText, timeDateName);
        }
    }

    @Override
    public final void onItemClick(final int position, @Nullable final View view) {
        // Both values are read at tap time, and a null view model makes the tap do nothing.
        com.garnero.app.model.SelectTrainerTimingDataClass.TimeDate timeDate = mTimeDate;
        app.trainer.adapter.TimeSlotAdapter.TimeSlotViewHolder viewModel = mViewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.selectTime(timeDate);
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
    public void setTimeDate(@Nullable SelectTrainerTimingDataClass.TimeDate TimeDate) {
        this.mTimeDate = TimeDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.trainer.adapter.TimeSlotAdapter.TimeSlotViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
