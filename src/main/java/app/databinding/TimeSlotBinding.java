/*
 * Binds one selectable time slot. setTimeDate and setHandler store their values, set dirty bits
 * and request a rebind; executeBindings writes the slot's name into timeText and attaches the
 * single click listener on the first pass. A click toggles the slot's selected state and colours
 * and keeps the adapter's selectedSlot in step. It then copies that choice into the shared
 * AppUtils.rescheduleTimes dates, notifies the adapter's listener and refreshes the whole list. A
 * slot with either bookmark flag set ignores clicks.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.RescheduleTimeDataClass;
import com.garnero.app.model.SelectTrainerTimingDataClass;

import app.home.adapter.RescheduleTimeAdapter;
import app.ui.click.ItemClickListener;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TimeSlotBinding extends TrainerTimingBinding implements ItemClickListener.OnItemClickListener {
    
        
        //region Members
        public final View.OnClickListener clickListener;
        /**
         * Pending-change bits: 0x1 timeDate, 0x2 handler, 0x4 first bind.
         */
        public long mDirtyFlags;
    

    public TimeSlotBinding(DataBindingComponent dataBindingComponent, View view) {
        // No untagged views are mapped, so the two-slot array holds only the tagged root layout
        // and timeText.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private TimeSlotBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[1]);
        mDirtyFlags = -1;
        layout.setTag(null);
        timeText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The only listener. onItemClick ignores the number it carries.
        this.clickListener = new app.ui.click.ItemClickListener(this, 1);
        
            synchronized (this) {
                // Leaves only the first-bind bit pending, so the first pass sets the text and
                // attaches the listener.
                mDirtyFlags = 0x4L;
            }
        
        requestRebind();
    }
    
        

        @Override
        protected void executeBindings() {
            long j;
            String name;
            // Reads and resets the bits together, so a change made while binding schedules another
            // pass.
            synchronized(this) {
                j = mDirtyFlags;
                mDirtyFlags = 0L;
            }
            SelectTrainerTimingDataClass.TimeDate date = timeDate;
            // 0x5 means timeDate changed or this is the first bind. A null timeDate passes null
            // text.
            if ((j & 0x5L) != 0) {
                if (date != null) {
                    name = date.getName();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((j & 4L) != 0) {
                timeText.setOnClickListener(clickListener);
            }
            if ((j & 5L) != 0) {
                TextViewBindingAdapter.setText(timeText, name);
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return mDirtyFlags != 0;
            }
        }

        @Override
        public void setTimeDate( SelectTrainerTimingDataClass.TimeDate timeDate) {
            
            this.timeDate = timeDate;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(48);
            requestRebind();
        }

    @Override
    public void setHandler( RescheduleTimeAdapter.TimeSlotPresenter handler) {
        
        // The handler matters only on click, so its bit causes a rebind that updates nothing.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    
    }
        

    

    @Override
    public final void onItemClick(int v, android.view.View view) {
        
        // property data
        SelectTrainerTimingDataClass.TimeDate selectTrainerTimingDataClass = timeDate;
        // property handler
        RescheduleTimeAdapter.TimeSlotPresenter eventHandler = handler;
        // property handler != null
        boolean handlerJavaLangObjectNull = false;



        // Clicks are dropped when no handler is set.
        handlerJavaLangObjectNull = (eventHandler) != (null);
        if (handlerJavaLangObjectNull) {
            // Both bookmark flags must be non-null, since checkNotNull throws otherwise, and false
            // for the slot to respond.
            Boolean myBookmarked = selectTrainerTimingDataClass.getMyBookmarked();
            Intrinsics.checkNotNull(myBookmarked);
            if (!myBookmarked) {
                Boolean bookmarked = selectTrainerTimingDataClass.isBookmarked();
                Intrinsics.checkNotNull(bookmarked);
                if (!bookmarked) {
                    Boolean selected = selectTrainerTimingDataClass.isSelected();
                    Boolean unselected = Boolean.FALSE;
                    // Only an explicit FALSE selects the slot; TRUE or null deselects it. Example:
                    // a slot whose selected flag is null falls into the else branch when clicked
                    // and ends up unselected, with selectedSlot cleared.
                    if (Intrinsics.areEqual(selected, unselected)) {
                        selectTrainerTimingDataClass.setSelected(Boolean.TRUE);
                        eventHandler.getAdapter().selectedSlot = selectTrainerTimingDataClass.getId();
                        eventHandler.binding.layout.setBackgroundResource(R.drawable.time_selected_bg);
                        eventHandler.binding.timeText.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        selectTrainerTimingDataClass.setSelected(unselected);
                        eventHandler.binding.layout.setBackgroundResource(R.drawable.time_unselect_bg);
                        eventHandler.binding.timeText.setTextColor(Color.parseColor("#000000"));
                        eventHandler.getAdapter().selectedSlot = "";
                    }
                    // store the chosen slot on the currently selected date only
                    for (RescheduleTimeDataClass rescheduleTime : AppUtils.rescheduleTimes) {
                        ArrayList<RescheduleTimeDataClass.Dates> list = new ArrayList<>();
                        Collection<RescheduleTimeDataClass.Dates> dates = rescheduleTime.getDates();
                        // Throws if an entry's dates are null.
                        Intrinsics.checkNotNull(dates);
                        if (!dates.isEmpty()) {
                            list.addAll(rescheduleTime.getDates());
                            if (!list.isEmpty()) {
                                for (RescheduleTimeDataClass.Dates date : list) {
                                    if (Intrinsics.areEqual(AppUtils.slotsDate, date.getGiveDate())) {
                                        date.setSelectedTimeSlot(eventHandler.getAdapter().selectedSlot);
                                        continue;
                                    }
                                    date.setSelectedTimeSlot("");
                                }
                            }
                        }
                    }
                    // The listener receives the slot id even on deselection, and
                    // notifyDataSetChanged rebinds every row from its updated data.
                    eventHandler.getAdapter().listener.invoke(String.valueOf(selectTrainerTimingDataClass.getId()));
                    eventHandler.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
    //endregion
    
}
