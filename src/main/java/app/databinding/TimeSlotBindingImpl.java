/*
 * Binds one time slot to a text view and handles taps that select or clear it. setTimeDate and
 * setListener store their values, set bits 0x1 and 0x2 and request a rebind. executeBindings shows
 * the slot name on a new slot or the first pass, and wires the click only once. A tap flips the
 * slot's selected flag and restyles the row. It then writes the holder's selected slot into each
 * date whose give date equals AppUtils.slotsDate, recounts how many dates have a slot, and shows a
 * toast once that count equals AppUtils.requiredSlotCount, before refreshing the adapter and
 * reporting the slot id.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.ui.click.ItemClickListener;
import app.goals.adapter.TimeSlotAdapter;
import app.util.AppUtils;
import com.garnero.app.R;
import com.garnero.app.model.LiveRescheduleDate;
import com.garnero.app.model.SelectTrainerTimingDataClass;

import java.util.ArrayList;
import java.util.Objects;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TimeSlotBindingImpl extends TimeSlotBaseBinding implements ItemClickListener.OnItemClickListener {

    public final View.OnClickListener mCallback1;
    public long dirtyFlags = -1;

    public TimeSlotBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TimeSlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0],
                (MaterialTextView)bindings[1]);
        // this.root names the field passed as slot 0, while the bare root below is the
        // constructor's parameter.
        this.root.setTag(null);
        timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        String javaLangStringTimeDateName = null;
        SelectTrainerTimingDataClass.TimeDate timeDate = this.timeDate;

        javaLangStringTimeDateName = ((dirtyFlags & 0x5L) != 0 && (timeDate) != (null)) ? timeDate.getName() : null;

        if ((dirtyFlags & 0x5L) != 0) {


            TextViewBindingAdapter.setText(this.timeText, javaLangStringTimeDateName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.timeText.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, View view) {
        SelectTrainerTimingDataClass.TimeDate timeDate = this.timeDate;
        TimeSlotAdapter.TimeSlotViewHolder listener = this.listener;

        if (listener != null) {
            // The count is rebuilt from scratch on every tap, so it starts at zero before the
            // loops below.
            AppUtils.selectedSlotCount = 0;
            // Booked slots cannot be toggled
            if (!timeDate.isBookmarked()) {
                // Objects.equals treats a null selected flag like true, so a slot with no flag is
                // cleared rather than selected.
                if (Objects.equals(timeDate.isSelected(), Boolean.FALSE)) {
                    timeDate.setSelected(Boolean.TRUE);
                    listener.selectedSlot = timeDate.getId();
                    listener.binding.root.setBackgroundResource(R.drawable.time_selected_bg);
                    listener.binding.timeText.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    timeDate.setSelected(Boolean.FALSE);
                    listener.binding.root.setBackgroundResource(R.drawable.time_unselect_bg);
                    listener.binding.timeText.setTextColor(Color.parseColor("#000000"));
                    // An empty string marks no selection, and the counting loop below skips dates
                    // whose slot is empty.
                    listener.selectedSlot = "";
                }
                // Store the chosen slot on the date currently being edited
                for (LiveRescheduleDate rescheduleDate : AppUtils.liveRescheduleDates) {
                    ArrayList<LiveRescheduleDate.Dates> dates = new ArrayList<>();
                    dates.addAll(rescheduleDate.getDates());
                    for (LiveRescheduleDate.Dates date : dates) {
                        if (Objects.equals(AppUtils.slotsDate, date.getGiveDate())) {
                            date.setSelectedTimeSlot(listener.selectedSlot);
                        }
                    }
                }
                // Count the dates that already have a slot chosen
                for (LiveRescheduleDate rescheduleDate : AppUtils.liveRescheduleDates) {
                    ArrayList<LiveRescheduleDate.Dates> dates = new ArrayList<>();
                    dates.addAll(rescheduleDate.getDates());
                    for (LiveRescheduleDate.Dates date : dates) {
                        String selectedTimeSlot = date.getSelectedTimeSlot();
                        // getSelectedTimeSlot must return a non-null string for every date, since
                        // length() is called on it directly.
                        if (selectedTimeSlot.length() > 0) {
                            AppUtils.selectedSlotCount++;
                        }
                    }
                }
                String requiredSlotCount = Objects.requireNonNull(AppUtils.requiredSlotCount);
                // The required count is a string, so the number is compared as text. With
                // requiredSlotCount "3" and three dates holding a slot, "3" equals "3" and the
                // toast shows.
                if (String.valueOf(AppUtils.selectedSlotCount).equals(requiredSlotCount)) {
                    AppUtils.INSTANCE.showToast(listener.getAdapter().context,
                            "You have selected the timing for " + AppUtils.requiredSlotCount + " Slots");
                }
            }
            // Runs even for a booked slot, so the adapter redraws and the callback receives the
            // slot id as a string on every tap.
            listener.getAdapter().notifyDataSetChanged();
            listener.getAdapter().listener.invoke(String.valueOf(timeDate.getId()));
        }
    }

    @Override
    public void setTimeDate(SelectTrainerTimingDataClass.TimeDate TimeDate) {
        this.timeDate = TimeDate;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setListener(TimeSlotAdapter.TimeSlotViewHolder Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
