/*
 * Shows the dates a booking can move to, one reschedule_date_adapter row each, and keeps the
 * chosen date in the shared field AppUtils.bookingDate rather than in the adapter. Binding
 * compares each row's give date with that field to draw the row filled with white text or outlined
 * with black text. A tap goes through the holder, which updates the field, passes the new date to
 * the listener given to the constructor and rebinds every row.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.RescheduleTimeDataClass;

import app.databinding.RescheduleDatesBinding;
import app.util.AppUtils;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class RescheduleDateAdapter extends RecyclerView.Adapter<RescheduleDateAdapter.DateViewHolder> {
    public final ArrayList<RescheduleTimeDataClass.Dates> dates;
    public Context context;
    public final Function1<String,Unit> onDateSelected;

    @SuppressWarnings("unchecked")
    public RescheduleDateAdapter(@NotNull Context context, @NotNull ArrayList<RescheduleTimeDataClass.Dates> list, @NotNull Function1<? super String,Unit> listener) {
        this.context = context;
        this.dates = list;
        // The listener accepts String or any supertype, so treating it as Function1<String,Unit>
        // holds for the String passed to invoke; the cast is unchecked only because of type
        // erasure.
        onDateSelected = (Function1<String,Unit>) listener;
    }

    @NotNull
    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        RescheduleDatesBinding rescheduleDateAdapterBinding = (RescheduleDatesBinding) ResponseUtils.inflate(context,
                R.layout.reschedule_date_adapter,parent,false,
                "inflate(\n            LayoutInflater.from(context), R.layout.reschedule_date_adapter, parent, false\n        )");
        return new DateViewHolder(rescheduleDateAdapterBinding);
    }

    @Override
    public void onBindViewHolder(@NotNull DateViewHolder holder, int position) {
        RescheduleTimeDataClass.Dates rescheduleTimeDataClass = dates.get(position);
        holder.binding.setDates(rescheduleTimeDataClass);
        holder.binding.setViewModel(holder);
        holder.binding.executePendingBindings();

        // Objects.equals counts two nulls as equal, so while no booking date is set, a row whose
        // give date is null is drawn as selected.
        if(java.util.Objects.equals(AppUtils.bookingDate, rescheduleTimeDataClass.getGiveDate())){
            // date selected
            holder.binding.timesLayout.setBackgroundResource(R.drawable.date_round_bg);
            holder.binding.dateText.setTextColor(Color.parseColor("#ffffff"));
            holder.binding.subtitleText.setTextColor(Color.parseColor("#ffffff"));
        }else{
            // date not selected
            holder.binding.timesLayout.setBackgroundResource(R.drawable.date_round_white_bg);
            holder.binding.dateText.setTextColor(Color.parseColor("#000000"));
            holder.binding.subtitleText.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public final class DateViewHolder extends RecyclerView.ViewHolder {
        public final RescheduleDatesBinding binding;

        public DateViewHolder(RescheduleDatesBinding rescheduleDateAdapterBinding) {
            super(rescheduleDateAdapterBinding.getRoot());
            this.binding = rescheduleDateAdapterBinding;
        }

        /** A tap on another date makes it the booking date and tells the screen to load its slots. */
        public void rescheduleDateSelected(RescheduleTimeDataClass.Dates date) {
            // A tap on the date already chosen does nothing, so the listener never hears the same
            // date twice in a row.
            if (!java.util.Objects.equals(AppUtils.bookingDate, date.getGiveDate())) {
                AppUtils.bookingDate = String.valueOf(date.getGiveDate());
                onDateSelected.invoke(AppUtils.bookingDate);
                // This is the outer adapter's method reached from the inner holder; rebinding all
                // rows moves the highlight from the old date to the new one.
                notifyDataSetChanged();
            }
        }
    }
}
