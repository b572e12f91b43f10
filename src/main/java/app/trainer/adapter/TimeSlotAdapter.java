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
import m.q.b.j_2;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

/**
 * Shows time slots. The selected slot is derived from the selected-time-slot value stored on the
 * date that matches AppUtils.liveTime.
 */
public final class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {
    public Context context;
    public final ArrayList<SelectTrainerTimingDataClass.TimeDate> slots;
    public final m.q.a.l_2<String, m.l_2> listener;

    public TimeSlotAdapter(Context context, ArrayList<SelectTrainerTimingDataClass.TimeDate> list, m.q.a.l_2<? super String, m.l_2> listener) {
        j_2.e(context, "context");
        j_2.e(list, "list");
        j_2.e(listener, "listener");
        this.context = context;
        this.slots = list;
        this.listener = (m.q.a.l_2<String, m.l_2>)listener;
    }

    public final class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        public final TimeDateBinding binding;
      public String selectedTime = "";
        public TimeSlotViewHolder(TimeDateBinding selectTrainerTimeAdapterBinding) {
            super(selectTrainerTimeAdapterBinding.c);
            j_2.e(TimeSlotAdapter.this, "this$0");
            j_2.e(selectTrainerTimeAdapterBinding, "selectTrainerTimeAdapterBinding");
            this.binding = selectTrainerTimeAdapterBinding;
        }

    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    /**
     * Preconditions: AppUtils.livePayments is not empty and its first entry has non-null dates,
     * and the matching date has a non-null selected slot.
     */
    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
        TimeSlotViewHolder viewHolder = holder;
        j_2.e(viewHolder, "holder");
        SelectTrainerTimingDataClass.TimeDate timeDate = slots.get(position);
        j_2.d(timeDate, "list[position]");
        SelectTrainerTimingDataClass.TimeDate selectTrainerTimingDataClass = timeDate;
        j_2.e(selectTrainerTimingDataClass, "selectTrainerTimingDataClass");
        viewHolder.binding.setTimeDate(selectTrainerTimingDataClass);
        viewHolder.binding.setViewModel(viewHolder);
        viewHolder.binding.d();
        ArrayList<LivePaymentComplete.Dates> dates = AppUtils.livePayments.get(0).getDates();
        j_2.c(dates);
        for (LivePaymentComplete.Dates mDates : dates){
            if (j_2.a(AppUtils.liveTime, mDates.getGiveDate())){
                String selectedTimeSlot = mDates.getSelectedTimeSlot();
                j_2.c(selectedTimeSlot);
                // The slot id is compared as a string. Example: id 3 matches a stored slot of "3".
                if (j_2.a(String.valueOf(selectTrainerTimingDataClass.getId()), selectedTimeSlot)){
                    // The selected flag is also written back to the model, so the data agrees with
                    // what is drawn.
                    selectTrainerTimingDataClass.setSelected(true);
                    viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.time_selected_bg);
                    viewHolder.binding.timeText.setTextColor(Color.parseColor("#ffffff"));
                }else {
                    selectTrainerTimingDataClass.setSelected(false);
                    viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.time_unselect_bg);
                    viewHolder.binding.timeText.setTextColor(Color.parseColor("#000000"));
                }
            }
        }
        // A bookmarked slot is checked after the selection and overrides it: drawn grey and
        // disabled, even if it was marked selected.
        Boolean isBookmarked = selectTrainerTimingDataClass.isBookmarked();
        j_2.c(isBookmarked);
        if (isBookmarked) {
            viewHolder.binding.rootLayout.setBackgroundResource(
                    R.drawable.time_unselect_bg);
            viewHolder.binding.timeText.setTextColor(Color.parseColor("#CAD4DE"));
            viewHolder.binding.rootLayout.setEnabled(false);
        }
    }

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        // Inflated without attaching to the parent; RecyclerView attaches the row.
        TimeDateBinding selectTrainerTime = (TimeDateBinding) ResponseUtils.inflate(context, R.layout.select_trainer_time_adapter, parent, false,"inflate(\n                LayoutInflater.from(context), R.layout.select_trainer_time_adapter, parent, false\n            )");
        return new TimeSlotViewHolder(selectTrainerTime);
    }


}
