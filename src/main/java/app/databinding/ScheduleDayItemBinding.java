/*
 * Binds one schedule day to a clickable label and forwards clicks to scheduleHandler.onDayClick
 * with the current scheduleDay. setScheduleDay marks bit 0x1, setScheduleHandler marks 0x2, and
 * the constructor marks 0x4. executeBindings sets the label text on 0x1 or 0x4 and attaches the
 * click listener only on 0x4. For example, if both setters run before the first frame, the flags
 * are 0x7. Then 0x7 & 0x4 attaches the listener, 0x7 & 0x5 sets the text, and bit 0x2 adds no view
 * work.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.loginredirect.ScheduleAdapter;
import com.garnero.app.model.ScheduleDayData;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScheduleDayItemBinding extends ScheduleDayBinding implements ItemClickListener.OnItemClickListener {

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clickListener;

    public ScheduleDayItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views: the root ConstraintLayout at 0 and the day label at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ScheduleDayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1]);
        dirtyFlags = -1;

        this.dayLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // onItemClick does not check the id 1, so every click through this listener reaches
        // onDayClick when a handler is set.
        clickListener = new ItemClickListener(this, 1);

        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setScheduleDay(// Unknown nullity
                               ScheduleDayData scheduleDay) {
        this.scheduleDay = scheduleDay;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void setScheduleHandler(// Unknown nullity
                                   ScheduleAdapter.ScheduleViewHolder scheduleHandler) {
        this.scheduleHandler = scheduleHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    /**
     * Because the handler is read in onItemClick, a handler change needs no rebinding work here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags inside the lock keeps bits set by a concurrent setter
            // for the next pass.
            this.dirtyFlags = 0;
        }
        ScheduleDayData scheduleDay = this.scheduleDay;

        String scheduleDayDataClassDay = null;

        // A null scheduleDay leaves the label text null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (scheduleDay != null) {
                scheduleDayDataClassDay = scheduleDay.getDay();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.dayLabel.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.dayLabel, scheduleDayDataClassDay);
        }
    }

    // Listener Stub Implementations
    // callbacks implemented for the declared listeners.

    @Override
    public final void onItemClick(int position, View view) {
        // scheduleDay, scheduleHandler
        ScheduleDayData scheduleDay = this.scheduleDay;
        // Both values are read when the click happens, so the label always passes the latest day
        // and handler, even though the listener was attached only once.
        ScheduleAdapter.ScheduleViewHolder scheduleHandler = this.scheduleHandler;
        // scheduleHandler != null
        boolean scheduleHandlerJavaLangObjectNull = false;

        scheduleHandlerJavaLangObjectNull = (scheduleHandler != null);
        if (scheduleHandlerJavaLangObjectNull) {
            // toggles the day's marked state and its highlight
            scheduleHandler.onDayClick(scheduleDay);
        }
    }
}
