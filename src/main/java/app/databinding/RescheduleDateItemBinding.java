/*
 * Binds one reschedule date row: the date and day strings of a Dates item fill two text views, and
 * tapping the row's layout passes that item to the handler. setDates sets bit 0x1, setHandler sets
 * 0x2, and each requests a rebind. executeBindings snapshots and clears the bits under the lock,
 * rewrites the texts for 0x1 or 0x4, and attaches the single click listener only for 0x4. The item
 * lives in the base-class field rescheduleDates.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RescheduleDateItemBinding extends RescheduleDateBindingBase implements app.ui.click.ItemClickListener.OnItemClickListener {
    public long mDirtyFlags = -1L;
    public final android.view.View.OnClickListener mCallback1;

    public RescheduleDateItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are passed to the base in reverse order, 2, 1, 0; slot 0 is the
        // LinearLayoutCompat.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RescheduleDateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        );
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        this.footerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new app.ui.click.ItemClickListener(this, 1);
        // Invalidate all binding
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDates(com.garnero.app.model.LiveRescheduleDate.Dates Dates) {
        this.rescheduleDates = Dates;
        synchronized(this) {
            // For example, the flags are 0x4 after construction; setDates makes them 0x5, so the
            // next pass binds the texts and the listener together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public void setHandler(app.goals.adapter.RescheduleDateAdapter.RescheduleDateViewHolder Handler) {
        this.handler = Handler;
        synchronized(this) {
            // The handler bit 0x2 matches neither 0x5 nor 0x4, so this call alone causes no view
            // writes; onItemClick picks up the new handler on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnero.app.model.LiveRescheduleDate.Dates dates = this.rescheduleDates;
        java.lang.String datesDay = null;
        java.lang.String datesDate = null;

        // Mask 0x5 is the dates bit or the all bit. With null dates both strings stay null, and
        // the text views are set to null rather than left showing the previous item.
        if ((dirtyFlags & 0x5L) != 0) {



                if (dates != null) {
                    // read Dates.date
                    datesDate = dates.getDate();
                    // read Dates.day
                    datesDay = dates.getDay();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The day string goes into titleView, while dateView gets the date.
            TextViewBindingAdapter.setText(this.dateView, datesDate);
            TextViewBindingAdapter.setText(this.titleView, datesDay);
        }
        // The listener is set once, on the all pass; a rebind caused only by setDates leaves it in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.footerLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int flag, android.view.View callbackArg) {
        // localize variables for thread safety
        com.garnero.app.model.LiveRescheduleDate.Dates dates = this.rescheduleDates;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        // handler
        app.goals.adapter.RescheduleDateAdapter.RescheduleDateViewHolder handler = this.handler;

        // The flag argument is ignored because only one callback, id 1, exists. A null handler
        // drops the tap, while null dates are still passed to handle.
        handlerJavaLangObjectNull1 = (handler) != (null);
        if (handlerJavaLangObjectNull1) {




            handler.handle(dates);
        }
    }

    /* flag mapping
        flag 0 (0x1L): Dates
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
