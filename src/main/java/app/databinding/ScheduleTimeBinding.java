/*
 * Shows a schedule time's name in a title text. `setScheduleTime` stores the value in the
 * inherited field and sets bit `0x1`. `executeBindings` runs on that bit or on the first-bind bit
 * `0x4`. It reads the name, which is null when no schedule time is set, and writes it to the text
 * view. The presenter setter ignores its argument.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.trainer.adapter.BookOneTimingAdapter;
import com.garnero.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScheduleTimeBinding extends BookTrainerTimeBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The title view is kept here rather than in the superclass, which receives no views.
     */
    public final com.google.android.material.textview.MaterialTextView titleView;

    public long mDirtyFlags = -1L;

    public ScheduleTimeBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots are filled: the root layout in slot 0 and the title view in slot 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ScheduleTimeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // 0x4 requests the first full bind
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is read after the flags are reset, so a set made during this pass triggers
        // another one.
        com.garnero.app.model.BookTrainerDataClass.ScheduleTime scheduleTime = this.scheduleTime;
        java.lang.String name = null;

        // Mask `0x5` is the schedule bit `0x1` plus the first-bind bit `0x4`. Both the
        // constructor's `0x4` and a setter's `0x1` give a nonzero result.
        if ((dirtyFlags & 0x5L) != 0) {
            if (scheduleTime != null) {
                // With no schedule time, `name` stays null and the text view is given null.
                name = scheduleTime.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setScheduleTime(com.garnero.app.model.BookTrainerDataClass.ScheduleTime ScheduleTime) {
        // The inherited field is written first so the coming pass reads the new value.
        this.scheduleTime = ScheduleTime;
        synchronized (this) {
            // Bit 0x1 marks the schedule time as changed; notifyPropertyChanged(42) notifies listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public void setPresenter(BookOneTimingAdapter.TimingViewHolder Presenter) {
    }
}
