/*
 * RecyclerView adapter for time slots, inflated from select_trainer_time_adapter, binding each
 * TimeDate with its holder as the view model. The chosen slot lives in two places: the isSelected
 * flag of each TimeDate, and the slot id stored on the date of AppUtils.livePayments.get(0) whose
 * give date equals AppUtils.slotsDate. Each bind rebuilds the flag from that stored id, so the
 * selection survives the list being rebuilt. Booked slots are drawn grey and disabled whatever
 * their flag says.
 */
package app.trainer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LivePaymentComplete;
import com.garnero.app.model.SelectTrainerTimingDataClass;

import app.databinding.TimeDateBinding;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

/**
 * Shows time slots. The selected slot is derived from the selected-time-slot value stored on the
 * date that matches AppUtils.slotsDate.
 */
public final class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {
    public Context context;
    public final ArrayList<SelectTrainerTimingDataClass.TimeDate> slots;
    /**
     * Receives the id of every slot passed to selectTime, booked ones included, after the redraw
     * has been requested.
     */
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> listener;

    public TimeSlotAdapter(Context context, ArrayList<SelectTrainerTimingDataClass.TimeDate> list, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.slots = list;
        // The unchecked cast narrows ? super String to String, which holds because such a function
        // accepts any String.
        this.listener = (kotlin.jvm.functions.Function1<String, kotlin.Unit>)listener;
    }

    public final class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        public final TimeDateBinding binding;
      /**
       * Kept per holder, not per adapter, so it reflects only the last tap on this holder.
       */
      public String selectedTime = "";
        public TimeSlotViewHolder(TimeDateBinding selectTrainerTimeAdapterBinding) {
            super(selectTrainerTimeAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(TimeSlotAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(selectTrainerTimeAdapterBinding, "selectTrainerTimeAdapterBinding");
            this.binding = selectTrainerTimeAdapterBinding;
        }

        /**
         * Toggles the tapped slot (booked slots stay as they are), stores it on the date of the
         * booked plan being edited (AppUtils.slotsDate), redraws the list and passes the slot id
         * on.
         */
        public final void selectTime(SelectTrainerTimingDataClass.TimeDate timeDate) {
            Intrinsics.checkNotNullParameter(timeDate, "timeDate");
            // isBookmarked may return null; Boolean.TRUE.equals treats null as not booked, so such
            // a slot can still be toggled.
            if (!Boolean.TRUE.equals(timeDate.isBookmarked())) {
                // Example: slot id 7, unselected, becomes selected with selectedTime "7"; a second
                // tap unselects it and stores "". Other slots keep their flags here, and the
                // rebind triggered below lines them up with the stored id.
                if (!Boolean.TRUE.equals(timeDate.isSelected())) {
                    timeDate.setSelected(Boolean.TRUE);
                    selectedTime = String.valueOf(timeDate.getId());
                } else {
                    timeDate.setSelected(Boolean.FALSE);
                    selectedTime = "";
                }
                // Stores into every date matching AppUtils.slotsDate; with no match nothing is
                // stored, and the next bind keeps the flag as toggled above. livePayments must not
                // be empty, and its first entry must have dates or checkNotNull throws.
                ArrayList<LivePaymentComplete.Dates> dates = AppUtils.livePayments.get(0).getDates();
                Intrinsics.checkNotNull(dates);
                for (LivePaymentComplete.Dates date : dates) {
                    if (Intrinsics.areEqual(AppUtils.slotsDate, date.getGiveDate())) {
                        date.setSelectedTimeSlot(selectedTime);
                    }
                }
            }
            // Runs for booked slots too and before the listener, so the listener sees the flags
            // already updated.
            notifyDataSetChanged();
            listener.invoke(String.valueOf(timeDate.getId()));
        }
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
        TimeSlotViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SelectTrainerTimingDataClass.TimeDate timeDate = slots.get(position);
        Intrinsics.checkNotNullExpressionValue(timeDate, "list[position]");
        SelectTrainerTimingDataClass.TimeDate selectTrainerTimingDataClass = timeDate;
        Intrinsics.checkNotNullParameter(selectTrainerTimingDataClass, "selectTrainerTimingDataClass");
        viewHolder.binding.setTimeDate(selectTrainerTimingDataClass);
        viewHolder.binding.setViewModel(viewHolder);
        viewHolder.binding.executePendingBindings();
        // Example: a stored slot "7" marks slot 7 selected and every other slot unselected. When
        // no date matches slotsDate, the flag stays as it was; a matching date with a null stored
        // slot throws at checkNotNull.
        ArrayList<LivePaymentComplete.Dates> dates = AppUtils.livePayments.get(0).getDates();
        Intrinsics.checkNotNull(dates);
        for (LivePaymentComplete.Dates mDates : dates){
            if (Intrinsics.areEqual(AppUtils.slotsDate, mDates.getGiveDate())){
                String selectedTimeSlot = mDates.getSelectedTimeSlot();
                Intrinsics.checkNotNull(selectedTimeSlot);
                if (Intrinsics.areEqual(String.valueOf(selectTrainerTimingDataClass.getId()), selectedTimeSlot)){
                    selectTrainerTimingDataClass.setSelected(true);
                    // The look set here is applied again below from the same flag, unless the slot
                    // is booked.
                    viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.time_selected_bg);
                    viewHolder.binding.timeText.setTextColor(Color.parseColor("#ffffff"));
                }else {
                    selectTrainerTimingDataClass.setSelected(false);
                    viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.time_unselect_bg);
                    viewHolder.binding.timeText.setTextColor(Color.parseColor("#000000"));
                }
            }
        }
        // Booking outranks selection: a booked slot is always drawn unselected with grey text and
        // a disabled root, even when its id matches the stored slot. A null isBookmarked throws
        // here.
        Boolean isBookmarked = selectTrainerTimingDataClass.isBookmarked();
        Intrinsics.checkNotNull(isBookmarked);
        if (isBookmarked) {
            viewHolder.binding.rootLayout.setBackgroundResource(
                    R.drawable.time_unselect_bg);
            viewHolder.binding.timeText.setTextColor(Color.parseColor("#CAD4DE"));
            viewHolder.binding.rootLayout.setEnabled(false);
        } else {
            // Re-enabling is needed because a recycled holder may have been disabled for a booked
            // slot.
            viewHolder.binding.rootLayout.setEnabled(true);
            if (Boolean.TRUE.equals(selectTrainerTimingDataClass.isSelected())) {
                viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.time_selected_bg);
                viewHolder.binding.timeText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.time_unselect_bg);
                viewHolder.binding.timeText.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Rows are inflated without being attached to parent, since RecyclerView adds each row
        // itself.
        TimeDateBinding selectTrainerTime = (TimeDateBinding) ResponseUtils.inflate(context, R.layout.select_trainer_time_adapter, parent, false,"inflate(\n                LayoutInflater.from(context), R.layout.select_trainer_time_adapter, parent, false\n            )");
        return new TimeSlotViewHolder(selectTrainerTime);
    }


}
