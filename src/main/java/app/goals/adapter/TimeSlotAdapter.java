/*
 * RecyclerView adapter for a trainer's time slots on the chosen date. Each bind gives the layout
 * the slot and, as its listener, the view holder. It then searches every date of every entry in
 * AppUtils.liveRescheduleDates for those whose give-date equals AppUtils.slotsDate. It highlights
 * the slot when its id matches that date's selected time slot. Bookmarked slots are then greyed
 * out and disabled, which overrides any highlight. The holder's getAdapter exposes the adapter,
 * and with it the listener, to code that holds only a row.
 */
package app.goals.adapter;

import common.helpers.ResponseUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LiveRescheduleDate;
import com.garnero.app.model.SelectTrainerTimingDataClass;

import app.databinding.TimeSlotBaseBinding;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {
    public Context context;
    public final ArrayList<SelectTrainerTimingDataClass.TimeDate> items;
    /**
     * The constructor casts the wider Function1<? super String, Unit> to this type; each String
     * passed is accepted by such a function.
     */
    public final Function1<String, Unit> listener;

    public final class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        public final TimeSlotBaseBinding binding;
        public String selectedSlot = "";

        public TimeSlotViewHolder(TimeSlotBaseBinding timeSlotBaseBinding) {
            super(timeSlotBaseBinding.getRoot());
            Intrinsics.checkNotNullParameter(TimeSlotAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(timeSlotBaseBinding, "liveScheduleTimeAdapterBinding");
            this.binding = timeSlotBaseBinding;
        }

        public final TimeSlotAdapter getAdapter() {
            return TimeSlotAdapter.this;
        }
    }

    public TimeSlotAdapter(Context context, ArrayList<SelectTrainerTimingDataClass.TimeDate> list, Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.items = list;
        this.listener = (Function1<String, Unit>) listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(TimeSlotViewHolder timeSlotViewHolder, int position) {
        Intrinsics.checkNotNullParameter(timeSlotViewHolder, "holder");
        SelectTrainerTimingDataClass.TimeDate timeDate = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(timeDate, "list[position]");
        Intrinsics.checkNotNullParameter(timeDate, "selectTrainerTimingDataClass");
        timeSlotViewHolder.binding.setTimeDate(timeDate);
        timeSlotViewHolder.binding.setListener(timeSlotViewHolder);
        timeSlotViewHolder.binding.executePendingBindings();
        // Mark the slot as selected if it matches the time slot chosen for the current date
        for (LiveRescheduleDate liveRescheduleDate : AppUtils.liveRescheduleDates) {
            ArrayList<LiveRescheduleDate.Dates> list = new ArrayList<>();
            ArrayList<LiveRescheduleDate.Dates> dates = liveRescheduleDate.getDates();
            // checkNotNull throws if any entry has no dates list, so every entry in
            // liveRescheduleDates needs one, even an entry that cannot match slotsDate.
            Intrinsics.checkNotNull(dates);
            list.addAll(dates);
            for (LiveRescheduleDate.Dates date : list) {
                // When no date matches slotsDate, the row keeps whatever background and text
                // colour the recycled holder had; when several dates match, the last one processed
                // sets the style.
                if (Intrinsics.areEqual(AppUtils.slotsDate, date.getGiveDate())) {
                    // The slot id is compared as text, so id 7 matches a selected time slot of "7"
                    // but not "07".
                    String id = String.valueOf(timeDate.getId());
                    String selectedTimeSlot = date.getSelectedTimeSlot();
                    // A matching date that has no selected time slot throws here.
                    Intrinsics.checkNotNull(selectedTimeSlot);
                    TextView timeText;
                    String color;
                    // For example, on a date whose selected time slot is "3", the slot with id 3
                    // is marked selected with time_selected_bg and white text, and each other slot
                    // is unselected with time_unselect_bg and black text.
                    if (Intrinsics.areEqual(id, selectedTimeSlot)) {
                        timeDate.setSelected(Boolean.TRUE);
                        timeSlotViewHolder.binding.root.setBackgroundResource(R.drawable.time_selected_bg);
                        timeText = timeSlotViewHolder.binding.timeText;
                        color = "#ffffff";
                    } else {
                        timeDate.setSelected(Boolean.FALSE);
                        timeSlotViewHolder.binding.root.setBackgroundResource(R.drawable.time_unselect_bg);
                        timeText = timeSlotViewHolder.binding.timeText;
                        color = "#000000";
                    }
                    timeText.setTextColor(Color.parseColor(color));
                }
            }
        }
        // Booked slots are greyed out and cannot be picked
        Boolean bookmarked = timeDate.isBookmarked();
        Intrinsics.checkNotNull(bookmarked);
        // This check comes after the selection pass, so a bookmarked slot always shows grey and
        // disabled even if it matches the selected time slot; a null flag throws at checkNotNull.
        if (bookmarked) {
            timeSlotViewHolder.binding.root.setBackgroundResource(R.drawable.time_unselect_bg);
            timeSlotViewHolder.binding.timeText.setTextColor(Color.parseColor("#CAD4DE"));
            timeSlotViewHolder.binding.root.setEnabled(false);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        TimeSlotBaseBinding binding = (TimeSlotBaseBinding) ResponseUtils.inflate(this.context, R.layout.live_schedule_time_adapter, viewGroup, false, "inflate(\n                LayoutInflater.from(context), R.layout.live_schedule_time_adapter, parent, false\n            )");
        return new TimeSlotViewHolder(binding);
    }
}
